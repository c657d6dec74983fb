/*
 * Gson-mapped order line tying one product to its quantity and amounts; money and quantity values
 * arrive as strings, and the discount and cash-back fields are nullable, so callers must handle
 * their absence.
 */
package app.model.order

import com.google.gson.annotations.SerializedName

data class OrderProductItemDto(
    @SerializedName("price") val price: String,
    @SerializedName("quantity") val quantity: String,
    @SerializedName("total_price") val totalPrice: String,
    @SerializedName("discount_price") val discountPrice: String?,
    @SerializedName("discount_total_price") val discountTotalPrice: String?,
    @SerializedName("cash_back_amount_in_money") val cashBackAmountInMoney: String?,
    @SerializedName("cash_back_amount_in_bonuses") val cashBackAmountInBonuses: String?,
    @SerializedName("product") val product: app.model.order.OrderProductDto,
)

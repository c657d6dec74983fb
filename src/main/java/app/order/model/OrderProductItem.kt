/*
 * Gson-mapped order line: price, quantity, totals, discounts and cash-back are all nullable
 * strings, and the product itself is nested under the "order_product" key.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class OrderProductItem (

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("quantity")
    private val quantity: String? = null,

    @SerializedName("total_price")
    private val totalPrice: String? = null,

    @SerializedName("discount_price")
    val discountPrice: String? = null,

    @SerializedName("discount_total_price")
    private val discountTotalPrice: String? = null,

    @SerializedName("cash_back_amount_in_money")
    val cashBackAmountInMoney: String? = null,

    @SerializedName("cash_back_amount_in_bonuses")
    private val cashBackAmountInBonuses: String? = null,

    @SerializedName("order_product")
    private val orderProduct: OrderProduct? = null

) {

    /**
     * Several fields are private and reachable only through these getters. Quantities and amounts
     * stay as strings or null here, so any arithmetic on them needs parsing first.
     */
    fun getOrderProduct() = orderProduct

    fun getQuantity() = quantity

    fun getTotalPrice() = totalPrice

    fun getCashBackAmountInBonuses() = cashBackAmountInBonuses

    fun getDiscountTotalPrice() = discountTotalPrice
}

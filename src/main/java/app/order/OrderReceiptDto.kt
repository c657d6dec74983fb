/*
 * Holds an order receipt parsed by Gson, with snake_case JSON keys bound through SerializedName.
 * Money amounts arrive as strings while the bonus total is a Long; totalPrice, discountTotalPrice
 * and both item lists may be null.
 */
package app.order

import com.google.gson.annotations.SerializedName as b_2
import app.model.order.OrderProductItemDto as ProductItemDto
import app.order2.OrderTradeItemDto

internal data class OrderReceiptDto(
    @b_2("total_price_in_money") var totalPriceInMoney: String,
    @b_2("total_price_in_bonuses") var totalPriceInBonuses: Long,
    @b_2("total_price_in_bonuses_money") var totalPriceInBonusesMoney: String,
    @b_2("total_price") var totalPrice: String?,
    @b_2("discount_total_price") var discountTotalPrice: String?,
    @b_2("trade_items") var tradeItems: List<OrderTradeItemDto>?,
    @b_2("items") var productProductItems: List<ProductItemDto>?,
)

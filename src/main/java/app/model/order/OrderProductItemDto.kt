package app.model.order

/**
 * Amounts arrive as strings. Discount and cash-back fields are nullable, so an absent value stays
 * null rather than becoming zero.
 */
data class OrderProductItemDto(
    @ga.b_2("price") val price: String,
    @ga.b_2("quantity") val quantity: String,
    @ga.b_2("total_price") val totalPrice: String,
    @ga.b_2("discount_price") val discountPrice: String?,
    @ga.b_2("discount_total_price") val discountTotalPrice: String?,
    @ga.b_2("cash_back_amount_in_money") val cashBackAmountInMoney: String?,
    @ga.b_2("cash_back_amount_in_bonuses") val cashBackAmountInBonuses: String?,
    @ga.b_2("product") val product: app.model.order.OrderProductDto,
)

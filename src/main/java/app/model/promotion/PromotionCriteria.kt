package app.model.promotion

/**
 * Both criteria default to null, so either one may be omitted.
 */
data class PromotionCriteria(
    @ga.b_2(value = "date_range") val datesRange: app.model.promotion.DateRange? = null,
    @ga.b_2("receipt_total_price") val receiptTotalPrice: String? = null,
)

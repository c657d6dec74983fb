/*
 * overallType is derived only from which of the two promotions are non-null; isExists is not read.
 */
package promotion

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/**
 * The promotions on an offer (the offers table's promotions_* columns): a discount, a cash back, or both.
 */
data class Promotions(
    @JvmField val isExists: Boolean?,
    @JvmField val discountPromotion: Promotion?,
    @JvmField val cashBackPromotion: Promotion?
) {
    /** ALL with both promotions, DISCOUNT or CASH_BACK with one, UNDEFINED with none. */
    fun overallType(): PromotionOverallType = when {
        // Checked first, since an offer with both would otherwise match the DISCOUNT branch and
        // report only the discount.
        discountPromotion != null && cashBackPromotion != null -> PromotionOverallType.ALL
        discountPromotion != null -> PromotionOverallType.DISCOUNT
        cashBackPromotion != null -> PromotionOverallType.CASH_BACK
        else -> PromotionOverallType.UNDEFINED
    }
}

package promotion

import app.model.promotion.PromotionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/**
 * One promotion on an offer (the offers table's promotions_discount_promotion_* or
 * promotions_cash_back_promotion_* columns).
 */
data class Promotion(
    @JvmField val id: Int?,
    @JvmField val type: PromotionType?,
    @JvmField val name: String?,
    @JvmField val percent: String?,
    @JvmField val criteria: PromotionCriteria?
)

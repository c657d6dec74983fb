package promotion

import app.model.promotion.PromotionCriteria
import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/**
 * One promotion applied to an order, kept in the orders table's promotions column as JSON: its id, title,
 * percent, type and criteria (the dates it runs), which the order screen's promotion cards show.
 */
data class OrderPromotion(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("percent") val percent: String? = null,
    @SerializedName("type") val type: PromotionType? = null,
    @SerializedName("criteria") val criteria: PromotionCriteria? = null
)

/*
 * Gson-mapped promotion conditions: an optional date_range and receipt total price, both
 * defaulting to null.
 */
package app.model.promotion

import com.google.gson.annotations.SerializedName

data class PromotionCriteria(
    @SerializedName(value = "date_range") val datesRange: app.model.promotion.DateRange? = null,
    @SerializedName("receipt_total_price") val receiptTotalPrice: String? = null,
)

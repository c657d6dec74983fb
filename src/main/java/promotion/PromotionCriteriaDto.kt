/*
 * Gson model of a promotion's conditions: a date range and a receipt total.
 */
package promotion

import dto.DatesRangeDto
import com.google.gson.annotations.SerializedName as JsonKey

data class PromotionCriteriaDto(
    @JsonKey("date_range") val datesRange: DatesRangeDto?,
    @JsonKey("receipt_total_price") val receiptTotalPrice: String?
)

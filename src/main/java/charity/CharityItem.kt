package charity

import com.google.gson.annotations.SerializedName
import dto.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

/** A social project in the list: how much it has collected of its goal. */
data class CharityItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: CharityStatusEnum?,
    @SerializedName("city") val cityId: Int?,
    @SerializedName("goal") val goal: Double?,
    @SerializedName("collected") val collected: Double?,
    @SerializedName("dates_range") val datesRange: DatesRangeDto? = null,
    @SerializedName("thumb_photo_url") val thumbPhotoUrl: String? = null
) {
    /** How much of the goal is collected, in percent (0 with no goal). */
    val progress: Float
        get() = if (goal == null || goal <= 0.0) 0f else ((collected ?: 0.0) / goal * 100).toFloat()
}

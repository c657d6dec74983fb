/*
 * Holds one social project as parsed from JSON and exposes it through plain functions that the
 * detail screen's binding reads. progress divides collected by goal: a goal of 200 with 50
 * collected gives 25.0, and a null or non-positive goal gives 0 without dividing. A null collected
 * counts as 0. bonusAmount truncates toward zero, so 12.9 collected gives 12. The money strings
 * are the Doubles' own text, so 50 prints as "50.0".
 */
package charity

import com.google.gson.annotations.SerializedName
import dto.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

/** One social project in full. */
data class SocialProject(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: CharityStatusEnum?,
    @SerializedName("city") val cityId: Int?,
    @SerializedName("goal") val goal: Double?,
    @SerializedName("collected") val collected: Double?,
    @SerializedName("dates_range") val datesRange: DatesRangeDto? = null,
    @SerializedName("thumb_photo_url") val thumbPhotoUrl: String? = null,
    @SerializedName("participants_count") val participantsCount: Int? = null
) {
    // The names the detail screen's binding reads the project by.

    fun title(): String? = name

    /** How much of the goal is collected, in percent (0 with no goal). */
    fun progress(): Float =
        if (goal == null || goal <= 0.0) 0f else ((collected ?: 0.0) / goal * 100).toFloat()

    /** The target sum (null when the project has none): the binding hides the progress under this name. */
    fun daysLeft(): Long? = goal?.toLong()

    fun participantsCount(): Int? = participantsCount

    fun status(): CharityStatusEnum? = status

    fun description(): String? = description

    /** The project's picture. */
    fun barcode(): String? = thumbPhotoUrl

    /** The collected sum, in bonuses. */
    fun bonusAmount(): Long = (collected ?: 0.0).toLong()

    /** The collected sum, in money. */
    fun currencyAmount(): String? = collected?.toString()

    /** The target sum, in money. */
    fun secondCurrencyAmount(): String? = goal?.toString()
}

/*
 * Gson model for one weekday's opening window, with times kept as unparsed strings.
 */
package app.payment

import com.google.gson.annotations.SerializedName as JsonKey

data class JallaLiaScheduleDto(
    @JsonKey("week_day")
    val weekDay: Int,
    @JsonKey("time_from")
    val timeFrom: String,
    @JsonKey("time_to")
    val timeUntil: String
) {

}

/*
 * Gson reads time_to into timeUntil. week_day stays a raw integer, and both times stay strings.
 */
package reservation2

import com.google.gson.annotations.SerializedName as b_2

data class ShopReservationWorkScheduleDto(
    @field:b_2("time_from") val timeFrom: String,
    @field:b_2("time_to") val timeUntil: String,
    @field:b_2("week_day") val weekDay: Int
)

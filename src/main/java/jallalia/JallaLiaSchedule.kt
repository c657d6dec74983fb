/*
 * Maps week_day, time_from and time_to (read into timeUntil) through Gson annotations.
 */
package jallalia

import com.google.gson.annotations.SerializedName

data class JallaLiaSchedule(
    @SerializedName("week_day") val weekDay: Int,
    @SerializedName("time_from") val timeFrom: String,
    @SerializedName("time_to") val timeUntil: String
)

package shop

import com.google.gson.annotations.SerializedName

/** A discount period of a shop on one day of the week. */
data class HappyHour(
    @SerializedName("day") val day: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("discount") val discount: Int?
)

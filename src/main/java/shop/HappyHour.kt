package shop

import com.google.gson.annotations.SerializedName

/** A discount period of a shop on one day of the week. */
data class HappyHour(
    @SerializedName("day") val day: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("discount") val discount: Int?
) {
    /** The day as WeekDay's number (the happy hours rows are labelled by it); -1 for a day it doesn't name. */
    val weekDay: Int
        get() = ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.values().firstOrNull { it.name == day }?.number ?: -1

    /**
     * What the happy hours row's binding (WeekTimeSlotBindingImpl) reads under this name and writes as the cash-back
     * text ("Cash back 15%"): the happy hour's discount; 0 when there is none.
     */
    val dayOfWeek: Int
        get() = discount ?: 0
}

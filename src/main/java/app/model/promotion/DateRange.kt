package app.model.promotion

import com.google.gson.annotations.SerializedName

/**
 * The dates between which a promotion's criteria hold ("date_range" with "lower" and "upper"); either
 * bound may be absent.
 */
data class DateRange(
    @SerializedName("lower") val lower: String? = null,
    @SerializedName("upper") val upper: String? = null,
)

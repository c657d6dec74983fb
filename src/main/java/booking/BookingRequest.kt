package booking

import com.google.gson.annotations.SerializedName

/** A table booking asked for: the shop, the date and time it starts ("yyyy-MM-dd HH:mm") and the guests. */
data class BookingRequest(
    @SerializedName("shop") val shopId: Int,
    @SerializedName("datetime_from") val dateTimeFrom: String,
    @SerializedName("is_single_table") val isSingleTable: Boolean,
    @SerializedName("guests_count") val guestsCount: Int,
    @SerializedName("child_guests_count") val childGuestsCount: Int,
    @SerializedName("is_pre_order_exists") val isPreOrderedExists: Boolean?,
    @SerializedName("is_smoking_place_needs") val isSmokingPlaceNeeds: Boolean?,
    @SerializedName("comment") val comment: String?,
)

package booking

import booking2.BookingCity
import com.google.gson.annotations.SerializedName

/**
 * A table booking as the server sends it (one booking, a list's item, a booking just made): the booking's own fields
 * and the shop it is booked in.
 */
open class BookingResponse(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("datetime_from") val dateTimeFrom: String? = null,
    @SerializedName("datetime_to") val dateTimeTo: String? = null,
    @SerializedName("tables_count") val tablesCount: Int? = null,
    @SerializedName("is_single_table") val isSingleTable: Boolean? = null,
    @SerializedName("guests_count") val guestsCount: Int? = null,
    @SerializedName("child_guests_count") val childGuestsCount: Int? = null,
    @SerializedName("is_pre_order_exists") val isPreOrderedExists: Boolean? = null,
    @SerializedName("is_smoking_place_needs") val isSmokingPlaceNeeds: Boolean? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("shop") val shop: BookingShopResponse? = null,
)

/** One booking of the consumer's list of bookings. */
class BookingItemResponse : BookingResponse()

/** The booking the server made from a booking request. */
class BookedResponse : BookingResponse()

/** The shop of a booking, with its city. */
class BookingShopResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("thumb_logo") val thumbLogoUrl: String? = null,
    @SerializedName("city") val city: BookingCity? = null,
)

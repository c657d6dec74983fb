package requests

import booking.BookingRequest
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams

/** Booking requests built from the booking form's parameters, as BookingRequestBlock reads them. */
object BookingRequests {

    /**
     * The date and the start time joined ("2030-05-01 19:30"); counts kept as text read as numbers (none is 0); the
     * comment trimmed. Throws IllegalArgumentException when the date, the time or the single-table choice is unset
     * (the form checks them first).
     */
    fun create(shopId: Int, bookingParams: BookingParams): BookingRequest = BookingRequest(
        shopId = shopId,
        dateTimeFrom = "${requireNotNull(bookingParams.date)} ${requireNotNull(bookingParams.timeFrom)}",
        isSingleTable = requireNotNull(bookingParams.isSingleTable),
        guestsCount = c1_2.m0(bookingParams.guestsCount),
        childGuestsCount = c1_2.m0(bookingParams.childGuestsCount),
        isPreOrderedExists = bookingParams.isPreOrderedExists,
        isSmokingPlaceNeeds = bookingParams.isSmokingPlaceNeeds,
        comment = bookingParams.comment?.trim(),
    )
}

/*
 * Acts as a block that receives a BookingRequest builder and derives booking values from the
 * stored parameters and the configurator. Being a (BookingRequest.Builder) -> Unit, an instance
 * can be passed wherever such a lambda is expected, and each call reads the parameters again.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import booking.BookingRequest
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.DateFormatter

class BookingRequestBlock(
    private val shopId: Int,
    private val bookingParams: BookingParams,
    private val configurator: Configurator
) : (BookingRequest.Builder) -> Unit {

    // Computes the values of the booking request from the stored booking parameters
    override fun invoke(bookingRequest: BookingRequest.Builder) {
        shopId
        // Joins the date and the start time with one space, formatting the time according to the
        // configurator's twelve-hour setting.
        val dateTime = "${bookingParams.date} ${bookingParams.timeFrom?.let {
            DateFormatter.formatTime(it, configurator.isTwelveHourFormat())
        }}"
        // If isSingleTable is null, this throws IllegalArgumentException and the values after it
        // are not computed.
        val requiredIsSingleTable = requireNotNull(bookingParams.isSingleTable)
        val guestsCount = c1_2.m0(bookingParams.guestsCount)
        val childGuestsCount = c1_2.m0(bookingParams.childGuestsCount)
        val isPreOrderedExists = bookingParams.isPreOrderedExists
        val isSmokingPlaceNeeds = bookingParams.isSmokingPlaceNeeds
        // Trimming removes leading and trailing whitespace, and a null comment stays null.
        val comment = bookingParams.comment?.trim()
    }

}

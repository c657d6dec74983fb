/*
 * Static binding adapters that turn a booking's status string into the stripe's icon and label by
 * comparing it with the BookingStatus values, plus a pass-through to the error-title lookup. A
 * null booking or an unrecognised status falls to the opened icon and text.
 */
package helpers

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView
import booking.Booking
import errors.getErrorTitle
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus

/** The booking rows' status stripe (ItemBookingBinding): the status's icon and its name. */
object ViewHelpers {

    @JvmStatic
    fun setBookingImage(view: AppCompatImageView, booking: Booking?) {
        // Both rejection statuses share one icon, and only the text tells them apart.
        view.setImageResource(
            when (booking?.status) {
                BookingStatus.CONFIRMED.value -> R.drawable.ic_booking_confirmed
                BookingStatus.REJECTED.value, BookingStatus.REJECTED_BY_CONSUMER.value -> R.drawable.ic_booking_rejected
                else -> R.drawable.ic_booking_opened
            }
        )
    }

    @JvmStatic
    fun setBookingText(view: MaterialTextView, booking: Booking?) {
        // Unlike the icon, each rejection status has its own string, and a null booking reads as
        // opened.
        view.setText(
            when (booking?.status) {
                BookingStatus.CONFIRMED.value -> R.string.BOOKING_STATUS_CONFIRMED
                BookingStatus.REJECTED.value -> R.string.BOOKING_STATUS_REJECTED
                BookingStatus.REJECTED_BY_CONSUMER.value -> R.string.BOOKING_STATUS_REJECTED_BY_CONSUMER
                else -> R.string.BOOKING_STATUS_OPENED
            }
        )
    }

    /** The title of a failure's dialog ([getErrorTitle]) for the cause's [message] (the sign-up screen). */
    @JvmStatic
    fun errorText(context: Context, message: String?): String = getErrorTitle(context, message)
}

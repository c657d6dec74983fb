/*
 * Turns a tapped booking into navigation, built from the booking's id and false, from the bookings
 * destination.
 */
package ua.com.wl.presentation.screens.bookings

import booking.Booking
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

class BookingClickListener(private val fragment: BookingsFragment) : (Booking) -> Unit {

    override fun invoke(booking: Booking) {
        // A null navigation controller skips navigation, so the click does nothing.
        fragment.findNavControllerSafely(R.id.bookingsFragment)?.navigate(
            BookingAction(
                booking.id,
                false
            )
        )
    }
}

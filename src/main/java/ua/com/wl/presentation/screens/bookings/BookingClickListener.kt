package ua.com.wl.presentation.screens.bookings

import booking.Booking
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R

class BookingClickListener(private val fragment: BookingsFragment) : (Booking) -> Unit {

    override fun invoke(booking: Booking) {
        // Navigates only when a controller comes back for the bookings destination; a null result
        // skips navigation.
        c1_2.g0(fragment, R.id.bookingsFragment)?.navigate(
            BookingAction(
                booking.id,
                false
            )
        )
    }
}

/*
 * On bind, passes the booking item straight to the supplied click callback.
 */
package ua.com.wl.presentation.screens.bookings

import android.view.View
import booking.Booking

suspend fun bookingItemOnSafeBind(view: View, item: Booking, onBookingClick: (Booking) -> Unit) {
    onBookingClick(item)
}

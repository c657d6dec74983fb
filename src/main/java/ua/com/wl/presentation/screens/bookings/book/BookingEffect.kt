package ua.com.wl.presentation.screens.bookings.book

sealed class BookingEffect {
    /**
     * Carries only the new booking's id, not the booking itself.
     */
    data class Created(val bookingId: Int) : BookingEffect()
    data class Alert(val title: String?, val message: String?) : BookingEffect()
}

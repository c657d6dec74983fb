package ua.com.wl.presentation.screens.bookings.book

sealed class BookingEffect {
    /**
     * Carries only the new booking's id, not the booking itself.
     */
    data class Created(val bookingId: Int) : BookingEffect() {
        /** The booking's id under the name its screen's argument (table_reservation_id) gives it. */
        val reservationId: Int get() = bookingId
    }
    data class Alert(val title: String?, val message: String?) : BookingEffect()
}

/*
 * Progress and outcome states for cancelling a booking, read by BookingFragmentObserver.
 */
package ua.com.wl.presentation.screens.bookings.booking

sealed class BookingActionState {
    object Loading : BookingActionState()
    data class Rejected(val isSuccess: Boolean = true, val error: Throwable? = null) : BookingActionState()
}

/*
 * Closed set of booking-form events: three carry entered values, and three are plain actions with
 * no data.
 */
package ua.com.wl.presentation.screens.bookings.book

sealed class BookingFormEvent {
    data class DateAndTimeFrom(val date: String, val time: String) : BookingFormEvent()
    /**
     * The count arrives as raw, possibly null text, so the handler must parse it.
     */
    data class GuestsCount(val count: String?) : BookingFormEvent()
    data class Comment(val comment: String?) : BookingFormEvent()
    object Confirm : BookingFormEvent()
    object Clear : BookingFormEvent()
    object Dismiss : BookingFormEvent()
}

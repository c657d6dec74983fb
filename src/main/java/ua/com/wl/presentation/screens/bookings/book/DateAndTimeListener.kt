/*
 * Sends a picked time and date to the view model, swapping them into the date-first order that
 * DateAndTimeFrom takes.
 */
package ua.com.wl.presentation.screens.bookings.book

class DateAndTimeListener(
    private val fragment: BookFragment
) : (String, String) -> Unit {

    override fun invoke(time: String, date: String) {
        fragment.viewModel?.sendUiEvent(BookingFormEvent.DateAndTimeFrom(date, time))
    }

}

/*
 * Forwards a guest count string from the reservation sheet to the view model as a GuestsCount
 * event.
 */
package ua.com.wl.presentation.screens.bookings.book

class GuestsCountListener(
    private val fragment: BookFragment
) : (String) -> Unit {

    override fun invoke(count: String) {
        fragment.viewModel?.sendUiEvent(BookingFormEvent.GuestsCount(count))
    }

}

/*
 * Forwards a nullable selected guest count, null included, to the view model as a GuestsCount
 * event.
 */
package ua.com.wl.presentation.screens.bookings.book

class GuestsCountSelectListener(
    private val fragment: BookFragment
) : (String?) -> Unit {

    override fun invoke(count: String?) {
        fragment.viewModel?.sendUiEvent(BookingFormEvent.GuestsCount(count))
    }

}

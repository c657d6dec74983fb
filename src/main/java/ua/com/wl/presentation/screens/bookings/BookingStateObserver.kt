/*
 * Relays paging states from the adapter to the fragment's view model; a null view model drops
 * them.
 */
package ua.com.wl.presentation.screens.bookings

import paging.PagingState

class BookingStateObserver(private val fragment: BookingsFragment) : (PagingState) -> Unit {

    override fun invoke(state: PagingState) {
        fragment.viewModel
            ?.apply {
                onPagingSheetState(
                    state
                )
            }
    }
}

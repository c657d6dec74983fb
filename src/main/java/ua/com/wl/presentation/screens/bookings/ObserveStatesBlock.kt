package ua.com.wl.presentation.screens.bookings

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

fun BookingsFragment.observeStates() {
    lifecycleScope.launch {
        // Jump back to the top of the list whenever a refresh starts.
        adapter.loadStateFlow
            .map { it.refresh is LoadState.Loading }
            .collectLatest { scrollToTopOnEnabled(enabled = it) }
    }
    // Each paging state change is forwarded to the view model as a sheet state.
    adapter.addStateListener(BookingStateObserver(fragment = this))
}

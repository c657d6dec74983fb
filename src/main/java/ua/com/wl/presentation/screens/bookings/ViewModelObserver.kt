/*
 * Feeds the view model's paging data to the adapter; collectLatest cancels an earlier submission
 * once newer data arrives, and a null view model collects nothing.
 */
package ua.com.wl.presentation.screens.bookings

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

fun BookingsFragment.observeViewModel() {
    lifecycleScope.launch {
        viewModel?.bookingsData?.collectLatest { pagingData ->
            observePagingData(pagingData = pagingData)
        }
    }
}

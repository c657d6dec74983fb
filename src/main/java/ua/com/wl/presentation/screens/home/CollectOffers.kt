/*
 * Streams offer paging data from the view model into the offers adapter.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

suspend fun HomeFragment.collectOffers() {
    this@collectOffers.viewModel?.offersFlow?.collectLatest { data ->
        withContext(CoroutineDefaults.defaultDispatcher){
            // Submission runs on the default dispatcher rather than the caller's.
            offersAdapter.submitData(data)
        }
    }
}

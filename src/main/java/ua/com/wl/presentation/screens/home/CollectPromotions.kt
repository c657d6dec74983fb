/*
 * Streams promotion paging data from the view model into the promotions adapter.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

suspend fun HomeFragment.collectPromotions() {
    // The call suspends until the flow completes or the caller is cancelled.
    this@collectPromotions.viewModel?.promotionsFlow?.collectLatest { data ->
        withContext(CoroutineDefaults.defaultDispatcher){
            promotionsAdapter.submitData(data)
        }
    }
}

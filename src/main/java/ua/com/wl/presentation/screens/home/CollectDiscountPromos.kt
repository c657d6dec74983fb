/*
 * Streams discount promo paging data from the view model into its adapter.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

suspend fun HomeFragment.collectDiscountPromos() {
    // collectLatest cancels an unfinished submit when newer data arrives, and a null view model or
    // flow skips collecting entirely.
    this@collectDiscountPromos.viewModel?.discountPromosFlow?.collectLatest { data ->
        withContext(CoroutineDefaults.defaultDispatcher){
            discountPromosAdapter.submitData(data)
        }
    }
}

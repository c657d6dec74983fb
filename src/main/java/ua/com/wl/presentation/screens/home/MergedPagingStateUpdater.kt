/*
 * Publishes every paging state it receives into the view model's businessInfoFlow, skipped when
 * the view model is null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class MergedPagingStateUpdater(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.viewModel?.businessInfoFlow?.value = state
    }
}

/*
 * Maps each paging state to the error layout visibility; nothing happens once the binding is null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class ErrorLayoutVisibility(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.binding?.errorLayout?.visibility = PagingState.emptyFlag(state)
    }
}

/*
 * Maps each paging state to the news layout visibility; nothing happens once the binding is null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class NewsLayoutVisibility(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.binding?.newsLayout?.visibility = PagingState.emptyFlag(state)
    }
}

/*
 * Maps each paging state to the banners layout visibility; nothing happens once the binding is
 * null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class BannersLayoutVisibility(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.binding?.bannersLayout?.visibility = PagingState.emptyFlag(state)
    }
}

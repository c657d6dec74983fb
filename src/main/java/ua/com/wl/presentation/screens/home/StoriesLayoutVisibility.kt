/*
 * Maps each paging state to the stories layout visibility; nothing happens once the binding is
 * null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class StoriesLayoutVisibility(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.binding?.storiesLayout?.visibility = PagingState.emptyFlag(state)
    }
}

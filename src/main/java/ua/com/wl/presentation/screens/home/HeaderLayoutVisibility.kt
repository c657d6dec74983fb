/*
 * Maps each paging state to the header layout visibility; nothing happens once the binding is
 * null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class HeaderLayoutVisibility(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.binding?.headerLayout?.visibility = PagingState.emptyFlag(state)
    }
}

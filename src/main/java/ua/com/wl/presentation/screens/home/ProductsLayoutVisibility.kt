/*
 * Maps each paging state to the products layout visibility; nothing happens once the binding is
 * null.
 */
package ua.com.wl.presentation.screens.home

import paging.PagingState

class ProductsLayoutVisibility(
    private val fragment: HomeFragment,
) : (PagingState) -> Unit {
    override fun invoke(state: PagingState) {
        fragment.binding?.productsLayout?.visibility = PagingState.emptyFlag(state)
    }
}

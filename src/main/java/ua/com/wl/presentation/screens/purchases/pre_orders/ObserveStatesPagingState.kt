/*
 * Takes a paging state and reads the fragment's viewModel into a local value.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

internal fun PreOrdersFragment.onPagingStateChanged(state: paging.PagingState) {
    val vm = viewModel
}

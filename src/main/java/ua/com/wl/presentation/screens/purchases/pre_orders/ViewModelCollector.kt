/*
 * Entry point for observing the view model; reads viewModel into a local.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

internal fun PreOrdersFragment.observeViewModel() {
    val vm = viewModel
}

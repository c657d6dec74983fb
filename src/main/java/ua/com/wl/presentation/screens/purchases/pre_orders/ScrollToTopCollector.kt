/*
 * Scrolls the pre-orders list back to its top when the flag is true.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import ua.com.wl.core.extensions.widgets.scrollToTop

/**
 * Lets the ordersList view be referred to as recyclerView.
 */
private val app.binding.PreOrdersFragmentBinding.recyclerView get() = ordersList

internal fun PreOrdersFragment.scrollToTopIfFlagged(savedState: Boolean) {
    if (savedState) {
        // A null binding skips the scroll.
        val view = binding?.recyclerView ?: return
        view.scrollToTop()
    }
}

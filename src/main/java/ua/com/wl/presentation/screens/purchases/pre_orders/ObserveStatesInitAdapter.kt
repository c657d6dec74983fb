/*
 * Gives state-observing code its own entry point for rebuilding the adapter.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

internal fun PreOrdersFragment.initAdapterOnObserve() {
    initAdapter()
}

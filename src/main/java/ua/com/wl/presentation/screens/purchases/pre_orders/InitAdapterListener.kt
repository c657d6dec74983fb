/*
 * Gives listener code an entry point that rebuilds the pre-orders adapter.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

internal fun PreOrdersFragment.initAdapterOnListener() {
    initAdapter()
}

/*
 * Passes the bound pre-order to the adapter's onOrderClick; with no callback set, nothing happens.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.view.View
import preorder.PreOrder

private class PreOrdersAdapterOnSafeBind(private val adapter: PreOrdersAdapter, private val item: PreOrder) {

    suspend operator fun invoke(view: View) {
        adapter.onOrderClick?.invoke(item)
    }
}

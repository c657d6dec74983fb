/*
 * Passes the bound order to onOrderClick, or does nothing when that callback is null.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.view.View
import orders.OrderDetails

suspend fun OrdersAdapter.onSafeBindOrderClick(view: View, item: OrderDetails) {
    onOrderClick?.invoke(item)
}

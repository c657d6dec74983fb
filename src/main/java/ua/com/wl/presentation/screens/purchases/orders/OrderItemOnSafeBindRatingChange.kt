package ua.com.wl.presentation.screens.purchases.orders

import android.view.View
import orders.OrderDetails

/**
 * Only the order id reaches the callback, and nothing happens while onRatingChange is null.
 */
suspend fun OrdersAdapter.onSafeBindRatingChange(view: View, item: OrderDetails) {
    onRatingChange?.invoke(item.id)
}

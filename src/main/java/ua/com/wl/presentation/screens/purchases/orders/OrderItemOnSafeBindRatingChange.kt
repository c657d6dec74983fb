package ua.com.wl.presentation.screens.purchases.orders

import android.view.View
import orders.OrderDetails

/**
 * The order id and its stored rating (0 without one) reach the callback, and nothing happens while onRatingChange is null.
 */
suspend fun OrdersAdapter.onSafeBindRatingChange(view: View, item: OrderDetails) {
    onRatingChange?.invoke(item.id, item.rate?.value ?: 0)
}

/*
 * Tells DiffUtil how order rows match and when a matched row needs rebinding.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import orders.OrderDetails

/** The orders list's diff: one order by its id, its card unchanged while the order is equal. */
object OrderDiffCallback : DiffUtil.ItemCallback<OrderDetails>() {

    /**
     * DiffUtil asks this first and compares contents only for pairs with the same id.
     */
    override fun areItemsTheSame(oldItem: OrderDetails, newItem: OrderDetails): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OrderDetails, newItem: OrderDetails): Boolean = oldItem == newItem
}

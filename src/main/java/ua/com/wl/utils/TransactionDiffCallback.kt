/*
 * Tells RecyclerView's DiffUtil how to compare transaction history rows, which are either
 * transaction entries or date separators.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil.ItemCallback as e_2
import ua.com.wl.presentation.screens.history.transactions.TransactionHistoryListItem

object TransactionDiffCallback : e_2<TransactionHistoryListItem>() {
    override fun areContentsTheSame(
        oldItem: TransactionHistoryListItem,
        newItem: TransactionHistoryListItem
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: TransactionHistoryListItem,
        newItem: TransactionHistoryListItem
    ): Boolean {
        // Two rows count as the same item only when both are entries with equal item values or
        // both are separators with equal dates; an entry never matches a separator.
        return when {
            oldItem is TransactionHistoryListItem.ListItem && newItem is TransactionHistoryListItem.ListItem -> oldItem.item == newItem.item
            oldItem is TransactionHistoryListItem.SeparatorItem && newItem is TransactionHistoryListItem.SeparatorItem -> oldItem.date == newItem.date
            else -> false
        }

    }
}

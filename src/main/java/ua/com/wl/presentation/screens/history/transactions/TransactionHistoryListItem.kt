/*
 * Models each paged history row as either a balance entry or a date separator, each with nullable
 * content.
 */
package ua.com.wl.presentation.screens.history.transactions

import balance.BalanceHistoryItem

sealed class TransactionHistoryListItem {

    data class ListItem(val item: BalanceHistoryItem?) :
        TransactionHistoryListItem()

    data class SeparatorItem(val date: String?) :
        TransactionHistoryListItem()
}

/*
 * Forwards a clicked row's item to the adapter's onItemClick callback when one is set.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.view.View
import balance.BalanceHistoryItem

internal fun TransactionsHistoryAdapter.notifyItemClick(view: View, item: BalanceHistoryItem?) {
    onItemClick?.invoke(item)
}

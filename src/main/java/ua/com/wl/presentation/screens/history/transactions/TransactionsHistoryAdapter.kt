/*
 * Shows paged balance history as one list that mixes transaction rows and date separators.
 * getItemViewType maps each item's subtype to a layout id. onCreateViewHolder inflates that layout
 * and matches it to a holder, and onBindViewHolder uses the same id to unwrap the item's payload.
 * Transaction rows display only the entry's time and pass clicks to onItemClick.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewBinding
import io.uployal.pro.R
import balance.BalanceHistoryItem
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.DateFormatter
import ua.com.wl.utils.TransactionDiffCallback
import viewholder.BaseViewHolder
import viewholders.SeparatorViewHolder
import extensions.inflate

class TransactionsHistoryAdapter(
    private val configurator: Configurator
) : PagingDataAdapter<TransactionHistoryListItem,
        RecyclerView.ViewHolder>(TransactionDiffCallback) {

    /**
     * Set by the owner; while it is null, clicks are ignored.
     */
    var onItemClick: ((BalanceHistoryItem?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = parent.inflate(viewType)
        return when (viewType) {
            R.layout.item_transaction_history -> TransactionHistoryItemViewHolder(view)
            R.layout.item_list_separator_date -> SeparatorViewHolder(view)
            else -> throw UnsupportedOperationException("Unknown view type")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_transaction_history -> (viewHolder as TransactionHistoryItemViewHolder)
                .bind((getItem(position) as? TransactionHistoryListItem.ListItem)?.item)
            R.layout.item_list_separator_date -> (viewHolder as SeparatorViewHolder)
                .bind((getItem(position) as? TransactionHistoryListItem.SeparatorItem)?.date)
        }
    }

    /**
     * Layout ids double as view types, so one value picks both the layout and the holder. A null
     * item, such as a paging placeholder, falls to the else branch and throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TransactionHistoryListItem.SeparatorItem -> R.layout.item_list_separator_date
            is TransactionHistoryListItem.ListItem -> R.layout.item_transaction_history
            else -> throw UnsupportedOperationException("Unknown item type")
        }
    }

    inner class TransactionHistoryItemViewHolder(view: View) :
        BaseViewHolder(view) {
        override fun onSafeBind(item: Any) {
            // The cast throws if anything other than a BalanceHistoryItem arrives here.
            item as BalanceHistoryItem

            // The configurator's setting picks 12-hour text like 03:05 PM or 24-hour text like
            // 15:05.
            val format = if (configurator.twelveHourFormat()) {
                "hh:mm a"
            } else {
                "HH:mm"
            }

            (binding as TextViewBinding).textView.text = DateFormatter.parse(format, item.date, false)
            // Debounced click that forwards the item to the adapter's listener
            rootView.clicks(1000L, false, scope = coroutineScope) {
                // onItemClick is read when the click fires, not at bind time, so reassigning it
                // later still takes effect.
                onItemClick?.invoke(item)
            }
        }
    }
}

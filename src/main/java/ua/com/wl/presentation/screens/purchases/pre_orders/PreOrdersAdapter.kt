/*
 * Paged list adapter for pre-orders. Each row inflates item_pre_order in an anonymous holder and
 * wires its root's click on bind. The diff callback lets the paging list update rows by id.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import extensions.inflate
import io.uployal.pro.R
import preorder.PreOrder
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import viewholder.BaseViewHolder

/** The pre-orders tab's list: each pre-order's card (item_pre_order, its `item` the pre-order); a tap opens it. */
class PreOrdersAdapter : PagingItemAdapter<PreOrder, BaseViewHolder>(PreOrderDiffCallback) {

    /** Null makes a tap a no-op; read at tap time. */
    var onOrderClick: ((PreOrder) -> Unit)? = null

    /**
     * Every row uses one layout; viewType is never read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        object : BaseViewHolder(parent.inflate(R.layout.item_pre_order)) {
            override fun onSafeBind(item: Any) {
                // Wired on every bind within the holder's lifecycleScope; item must be a PreOrder,
                // or the cast throws on tap.
                rootView.clicks(scope = lifecycleScope) { onOrderClick?.invoke(item as PreOrder) }
            }
        }

    /** A pre-order by its id, its card unchanged while the pre-order is equal. */
    private object PreOrderDiffCallback : DiffUtil.ItemCallback<PreOrder>() {
        /**
         * The same id means the same row, so an updated pre-order is changed in place rather than
         * removed and added.
         */
        override fun areItemsTheSame(oldItem: PreOrder, newItem: PreOrder) = oldItem.id == newItem.id
        /**
         * Relies on PreOrder's equals; contents count as the same only when equals says so.
         */
        override fun areContentsTheSame(oldItem: PreOrder, newItem: PreOrder) = oldItem == newItem
    }
}

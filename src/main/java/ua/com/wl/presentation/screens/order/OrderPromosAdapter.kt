/*
 * Lists order promotions in a paging adapter that compares items with OrderPromotionDiff and
 * builds each row from the item_order_promo layout. A tap on a row passes that row's promotion to
 * onItemClick.
 */
package ua.com.wl.presentation.screens.order

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import viewholders.BaseViewHolder
import extensions.inflate
import promotion.OrderPromotion
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.OrderPromotionDiff

class OrderPromosAdapter : PagingItemAdapter<OrderPromotion, OrderPromosAdapter.OrderPromoItemViewHolder>(
        OrderPromotionDiff) {

    /**
     * Left null, taps do nothing; it is read when the tap happens, so it may be set after rows are
     * bound.
     */
    var onItemClick: ((OrderPromotion) -> Unit)? = null

    inner class OrderPromoItemViewHolder(view: View) : BaseViewHolder<ViewDataBinding, OrderPromotion>(view) {

        override fun onSafeBind(item: OrderPromotion) {
            // Set again on every bind so the lambda captures the promotion now shown in this
            // recycled row.
            itemView.clicks(1 * 1000L, scope = lifecycleScope) {
                onItemClick?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPromoItemViewHolder {
        return OrderPromoItemViewHolder(parent.inflate(R.layout.item_order_promo))
    }

}

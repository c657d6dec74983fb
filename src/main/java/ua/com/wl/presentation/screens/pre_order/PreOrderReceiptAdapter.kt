/*
 * Lists a pre-order's receipts and reports a tap on a row by that receipt's offer id.
 */
package ua.com.wl.presentation.screens.pre_order

import android.view.View
import android.view.ViewGroup
import extensions.inflate
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import preorder2.PreOrderReceiptDto
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.DataListAdapter
import holders.BaseViewHolder

class PreOrderReceiptAdapter : DataListAdapter<PreOrderReceiptDto, PreOrderReceiptAdapter.ReceiptItemViewHolder>() {

    /**
     * Receives the tapped receipt's offer id; while it is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    inner class ReceiptItemViewHolder(itemView: View) : BaseViewHolder<PreOrderReceiptDto>(itemView) {

        override fun onSafeBind(item: PreOrderReceiptDto) {
            // Binding only sets the row's click handler, which reads onItemClick at tap time, so a
            // callback set after binding still applies.
            itemView.clicks(1000L, false, scope) {
                onItemClick?.invoke(item.offer.id)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReceiptItemViewHolder(parent.inflate(R.layout.item_pre_order_receipt))
}

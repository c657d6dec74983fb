/*
 * Lists receipt lines as OrderReceiptWrapper items, each in a holder over the item_order_receipt
 * layout with a CardTextBinding. The holder adds no bind code of its own, so rows get only what
 * BaseViewHolder and the layout provide.
 */
package ua.com.wl.presentation.screens.order

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import io.uployal.pro.R
import viewholders.BaseViewHolder
import extensions.inflate
import ua.com.wl.presentation.views.adapters.DataListAdapter

class OrderReceiptAdapter : DataListAdapter<OrderReceiptWrapper, OrderReceiptAdapter.OrderReceiptViewHolder>() {

    inner class OrderReceiptViewHolder(view: View) : BaseViewHolder<CardTextBinding, OrderReceiptWrapper>(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderReceiptViewHolder(parent.inflate(R.layout.item_order_receipt))
    }
}

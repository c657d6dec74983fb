package ua.com.wl.presentation.screens.purchases.orders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingCardBinding
import extensions.inflate
import viewholder.BaseViewHolder
import io.uployal.pro.R
import orders.OrderDetails
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.OrderDiffCallback
import ua.com.wl.utils.format

class OrdersAdapter(
    val configurator: Configurator
) : PagingItemAdapter<OrderDetails, OrdersAdapter.OrderItemViewHolder>(OrderDiffCallback) {

    /**
     * Null callbacks make clicks a no-op.
     */
    var onOrderClick: ((OrderDetails) -> Unit)? = null
    var onRatingChange: ((orderId: Int, rating: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder =
        OrderItemViewHolder(parent.inflate(R.layout.item_order))

    inner class OrderItemViewHolder(view: View) : BaseViewHolder(view) {

        // Binds one order row; item must be an OrderDetails and the binding a RatingCardBinding,
        // or the casts throw.
        override fun onSafeBind(item: Any) {
            val orderDetails = item as OrderDetails
            val ratingBinding = binding as RatingCardBinding
            ratingBinding.dateText.text =
                orderDetails.date.format(false, is24HoursFormat = configurator.is24HoursFormat)
            // Click handlers read the callbacks at click time, so callbacks set after binding
            // still fire.
            rootView.clicks(scope = lifecycleScope) { onOrderClick?.invoke(orderDetails) }

            // A face tapped on the rating bar reports the order and that face's rating, with which its rating sheet
            // opens (the faces take the taps, so the bar's own click never came).
            ratingBinding.ratingView.setOnRatingChangeListener { onRatingChange?.invoke(orderDetails.id, it) }
        }
    }
}

/** An order's date on its card: its closing time, its opening time while it is open. */
private val OrderDetails.date: String? get() = closedAt ?: openedAt

/*
 * Lists guest-count strings, highlights the one that matches the current shop's status and reports
 * taps through a callback. Shop details come from switching onto loadShop for each non-null shop
 * that is emitted, and they are exposed as LiveData that every bound holder observes with itself
 * as the lifecycle owner.
 */
package ua.com.wl.presentation.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.observe
import androidx.lifecycle.LifecycleOwner as s_2
import app.binding.TextBinding
import extensions.inflate
import viewholders.BaseViewHolder
import io.uployal.pro.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import app.shop.model.Shop
import app.shop.model.Shop as ShopInfo
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.utils.nullPagingFlow as nullFlow

class GuestAdapter(
        shopInfo: Flow<ShopInfo?>,
        private val loadShop: (ShopInfo) -> Flow<Shop?>
) : DataListAdapter<String, GuestAdapter.GuestItemViewHolder>() {

    /**
     * Receives the tapped item; while this is null, taps do nothing.
     */
    var onGuestSelected: ((String) -> Unit)? = null

    // Details of the selected shop; falls back to the utility flow while nothing is selected
    private val shopDetails = shopInfo.flatMapLatest { info ->
        if (info != null) loadShop(info) else nullFlow()
    }.asLiveData()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GuestItemViewHolder(parent.inflate(R.layout.item_guest))

    inner class GuestItemViewHolder(view: View) : BaseViewHolder<TextBinding, String>(view), s_2 {

        override fun onSafeBind(item: String) {
            with(binding) {
                // A null shop, status or count always takes the unselected branch; for example,
                // item "2" gets the solid circle only while guestsCount equals "2".
                shopDetails.observe(this@GuestItemViewHolder) { shop ->
                    if (item == shop?.status?.guestsCount) {
                        labelTextView.background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_stroke_solid)
                        labelTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_text_secondary))
                    } else {
                        labelTextView.background = ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_stroke)
                        labelTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_text_primary))
                    }
                }
                root.clicks(scope = scope) {
                    onGuestSelected?.invoke(item)
                }
            }
        }
    }
}

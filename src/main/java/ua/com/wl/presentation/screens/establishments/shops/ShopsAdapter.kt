/*
 * Shows shops in a paged list, where each row inflates item_shop and sends clicks on the row to
 * onItemClick with the bound shop, comparing items through ShopDiffCallback.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner as s_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import extensions.inflate
import holders.BaseViewHolder
import io.uployal.pro.R
import app.shop.model.Shop
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ShopDiffCallback

class ShopsAdapter : PagingItemAdapter<Shop, ShopsAdapter.ShopItemViewHolder>(ShopDiffCallback) {

    /**
     * While this is null, clicks on rows do nothing.
     */
    var onItemClick: ((item: Shop) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
        val view = parent.inflate(R.layout.item_shop)
        return ShopItemViewHolder(view)
    }

    inner class ShopItemViewHolder(view: View) : BaseViewHolder<Shop>(view), s_2 {

        /**
         * The binding must be a CardBinding or the cast throws, and pending bindings are run
         * before clicks are set up.
         */
        override fun onSafeBind(item: Shop) {
            (binding as CardBinding).executePendingBindings()

            // Click interval and other options keep the defaults of clicks()
            containerView.clicks(scope = scope) {
                // The listener is read at click time, so one set after binding still applies.
                onItemClick?.invoke(item)
            }
        }
    }
}

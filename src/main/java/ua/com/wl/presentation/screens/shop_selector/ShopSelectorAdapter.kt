/*
 * Shows paged Shop items in rows inflated from item_shop_selector. Each bound row sends a click on
 * the whole card to onShopClickListener and a click on its info button to onInfoClickListener. The
 * listeners are read only when a click happens, so the owner can set or replace them after
 * binding, and while they are null clicks do nothing.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.view.View
import android.view.ViewGroup
import app.binding.MaterialCardBinding
import app.shop.model.Shop
import viewholder.BaseViewHolder
import io.uployal.pro.R
import extensions.inflate
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.ShopItemDiffCallback

class ShopSelectorAdapter : PagingItemAdapter<Shop, ShopSelectorAdapter.ShopItemViewHolder>(ShopItemDiffCallback.instance) {

    var onShopClickListener: ((Shop) -> Unit)? = null
    var onInfoClickListener: ((Shop) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder {
        return ShopItemViewHolder(parent.inflate(R.layout.item_shop_selector))
    }

    inner class ShopItemViewHolder(view: View) : BaseViewHolder(view) {

        override fun onSafeBind(item: Any) {
            // The cast throws ClassCastException for any item that is not a Shop, and it
            // smart-casts item for both click lambdas below.
            item as Shop
            // The card is set up with 3000 ms and true, while the info button uses 1000 ms and
            // false.
            rootView.clicks(3000L, true, lifecycleScope) { onShopClickListener?.invoke(item) }
            (binding as MaterialCardBinding).infoButton.clicks(1000L, false, lifecycleScope) { onInfoClickListener?.invoke(item) }
        }
    }
}

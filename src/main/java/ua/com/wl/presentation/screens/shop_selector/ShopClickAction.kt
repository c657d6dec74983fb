/*
 * Forwards a shop row click to the adapter's shop listener; nothing happens when it is null.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.view.View
import app.shop.model.Shop

class ShopClickAction(private val adapter: ShopSelectorAdapter, val shop: Shop) {
    suspend fun invoke(view: View) {
        adapter.onShopClickListener?.invoke(shop)
    }
}

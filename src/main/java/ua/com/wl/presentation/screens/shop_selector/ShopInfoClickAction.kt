/*
 * Forwards a shop info click to the adapter's info listener; nothing happens when it is null.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.view.View
import app.shop.model.Shop

class ShopInfoClickAction(private val adapter: ShopSelectorAdapter, val shop: Shop) {
    suspend fun invoke(view: View) {
        adapter.onInfoClickListener?.invoke(shop)
    }
}

/*
 * Diff rules for shop rows, reached under two names that share one callback object.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import app.shop.model.Shop

/** Shop rows (the shops list, the shop selector) match by id; equality of the shop decides whether a row is redrawn. */
object ShopDiffCallback : DiffUtil.ItemCallback<Shop>() {

    override fun areContentsTheSame(oldItem: Shop, newItem: Shop): Boolean = oldItem == newItem

    /**
     * DiffUtil checks this first, and only pairs with the same id get the contents check.
     */
    override fun areItemsTheSame(oldItem: Shop, newItem: Shop): Boolean = oldItem.id == newItem.id
}

/** The shop selector's name for the same comparison. */
object ShopItemDiffCallback {
    /**
     * A getter, but it returns the same ShopDiffCallback object every time.
     */
    val instance: DiffUtil.ItemCallback<Shop> get() = ShopDiffCallback
}

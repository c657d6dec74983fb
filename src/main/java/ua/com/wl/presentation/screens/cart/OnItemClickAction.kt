/*
 * Passes the clicked offer to the adapter's item callback, if one is set.
 */
package ua.com.wl.presentation.screens.cart

import android.view.View
import app.offer.Offer

suspend fun CartAdapter.handleItemClick(view: View, item: Offer) {
    onItemClick?.invoke(item)
}

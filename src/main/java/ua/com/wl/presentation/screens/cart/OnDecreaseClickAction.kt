/*
 * Passes the clicked offer to the adapter's decrease callback, if one is set.
 */
package ua.com.wl.presentation.screens.cart

import android.view.View
import app.offer.Offer

suspend fun CartAdapter.handleDecreaseClick(view: View, item: Offer) {
    onDecreaseClick?.invoke(item)
}

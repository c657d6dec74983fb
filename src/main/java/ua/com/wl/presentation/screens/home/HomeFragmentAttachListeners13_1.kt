/*
 * Opens the offer destination for the given offer, passing its id, the current shop id, and flags
 * that turn on the cart and pre-order.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import app.offer.Offer

suspend fun HomeFragment.attachListeners13_1(offer: Offer) {
    // Nav controller for the home destination, null when it is not available
    val navController = findNavControllerSafely(R.id.homeFragment) ?: return
    val offerId = offer.offerId
    // Shop id is 0 when there is no view model or fetchShop returns no shop.
    val shopId = viewModel?.fetchShop()?.id ?: 0

    val args = Bundle()
    args.putInt("offer_id", offerId)
    args.putInt("shop_id", shopId)
    args.putBoolean("is_cart_enabled", true)
    args.putBoolean("is_pre_order_allowed", true)
    navController.navigate(R.id.offer, args)
}

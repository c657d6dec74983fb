/*
 * Opens the promotion screen for one promotion, passing its id, the current shop id and flags that
 * turn on the cart and pre-ordering.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import app.promotion.Promotion
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

class DiscountPromoNavigator(
    private val fragment: HomeFragment,
    private val promo: Promotion,
) {
    suspend fun navigate() {
        // Quietly returns without navigating when no controller is found for the home destination.
        val navCtl = fragment.findNavControllerSafely(R.id.homeFragment) ?: return
        val promoId = promo.id
        // Sends shop id 0 when the view model or fetched shop is null.
        val shopId = fragment.viewModel?.fetchShop()?.id ?: 0
        val args = Bundle().apply {
            putInt("promotion_id", promoId)
            putInt("shop_id", shopId)
            putBoolean("is_cart_enabled", true)
            putBoolean("is_pre_order_allowed", true)
        }
        navCtl.navigate(R.id.promotion, args)
    }
}

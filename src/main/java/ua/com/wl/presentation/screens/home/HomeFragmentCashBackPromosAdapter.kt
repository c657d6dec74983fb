/*
 * Opens a single promotion's screen from the home screen, passing the promotion id, the current
 * shop id and both cart and pre-order flags set to true.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import app.promotion.Promotion

suspend fun HomeFragment.openCashBackPromo(promo: Promotion) {
    val navController = findNavControllerSafely(R.id.homeFragment) ?: return
    val promotionId = promo.id
    // The shop id becomes 0 when the view model is null or fetchShop gives no shop.
    val shopId = viewModel?.fetchShop()?.id ?: 0
    navController.navigate(
        R.id.promotion,
        Bundle().apply {
            putInt("promotion_id", promotionId)
            putInt("shop_id", shopId)
            putBoolean("is_cart_enabled", true)
            putBoolean("is_pre_order_allowed", true)
        },
    )
}

/*
 * Opens the promotion screen with the promotion id, the current shop id, and cart and pre-order
 * flags both set to true. It returns without navigating when no nav controller is found.
 */
package ua.com.wl.presentation.screens.home

import androidx.core.os.bundleOf
import io.uployal.pro.R
import app.promotion.Promotion
import ua.com.wl.core.extensions.navigation.findNavControllerSafely

internal suspend fun HomeFragment.openPromotion(promo: Promotion) {
    val navController = findNavControllerSafely(R.id.homeFragment) ?: return
    val promotionId = promo.id
    // A missing view model or shop gives shop id 0.
    val shopId = viewModel?.fetchShop()?.id ?: 0

    val bundle = bundleOf(
        "promotion_id" to promotionId,
        "shop_id" to shopId,
        "is_cart_enabled" to true,
        "is_pre_order_allowed" to true
    )

    navController.navigate(R.id.promotion, bundle)
}

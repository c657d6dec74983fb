package ua.com.wl.presentation.screens.home

import android.os.Bundle
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import app.promotion.Promotion

suspend fun HomeFragment.openCashBackPromo(promo: Promotion) {
    val navController = c1_2.g0(this, R.id.homeFragment) ?: return
    val promotionId = promo.id
    // Falls back to shop id 0 when the view model or its shop is null.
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

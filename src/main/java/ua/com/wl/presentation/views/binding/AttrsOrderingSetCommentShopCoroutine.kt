/*
 * Reads the shop's opening hours and, when they are present, their comment. A null openingHours
 * ends consume at once.
 */
package ua.com.wl.presentation.views.binding

import app.shop.model.Shop
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

internal class AttrsOrderingSetCommentShopCoroutine(
    private val shop: Shop,
    private val viewModel: OrderingFragmentVM?
) {
    suspend fun consume() {
        val openingHours = shop.openingHours
        if (openingHours != null) {
            val comment = openingHours.comment
        }
    }
}

/*
 * Navigation targets from the rubrics screen; the single action wraps the shop id and the cart
 * flag in SearchOffersDirections.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import androidx.navigation.NavDirections

/** Where the rubrics screen leads: the offer search (action searchOffers) for a shop, with or without the cart. */
object RubricsFragmentDirections {
    fun actionToSearchOffers(shopId: Int, isCartEnabled: Boolean): NavDirections =
        SearchOffersDirections(shopId, isCartEnabled)
}

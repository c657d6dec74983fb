/*
 * Passes a selected offer to the fragment's onOfferSelected, run as a coroutine in the fragment's
 * lifecycle scope.
 */
package ua.com.wl.presentation.screens.home

import app.offer.Offer
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

class HomeFragmentAttachListeners13(private val homeFragment: HomeFragment) : (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        homeFragment.lifecycleScope.launch {
            homeFragment.onOfferSelected(offer)
        }
    }
}

package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offer.Offer

/**
 * Listener on offer counter decrease
 * @args [offer] - offer to decrease counter of
 * */
class HomeFragmentAttachListeners15(private val homeFragment: HomeFragment) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        val viewModel = homeFragment.viewModel
        val header = offer.offerId
        // Launched in viewModelScope and skipped entirely when viewModel is null.
        viewModel?.viewModelScope?.launch {
            viewModel.decOfferPreOrderCounter(header, offer.weightUnit)
        }
        // Removal is tracked only when preOrderCounter is 1; a null name becomes an empty string.
        if (offer.preOrderCounter == 1) homeFragment.analytics.trackPreOrderRemoved(header, offer.name ?: "")
    }

}

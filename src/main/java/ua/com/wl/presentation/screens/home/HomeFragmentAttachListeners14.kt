package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offer.Offer

class HomeFragmentAttachListeners14(private val homeFragment: HomeFragment) : (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        val viewModel = homeFragment.viewModel
        // Adds a new observer on every invocation, bound to the view lifecycle owner.
        viewModel?.businessDataLiveData?.observe(
            homeFragment.viewLifecycleOwner,
            HomeFragment.FunctionObserver(
                HomeFragmentAttachListeners14Business(homeFragment)
            )
        )
        val header = offer.offerId
        // The counter change is launched in viewModelScope and does nothing when viewModel is
        // null.
        viewModel?.viewModelScope?.launch {
            viewModel.incOfferPreOrderCounter(header, offer.weightUnit)
        }
        // Analytics fire only when cachedHash is 0; a null name is sent as an empty string.
        if (offer.cachedHash == 0) homeFragment.analytics.trackPreOrderAdded(header, offer.name ?: "")
    }

}

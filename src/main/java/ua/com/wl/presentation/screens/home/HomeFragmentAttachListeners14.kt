package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.offer.Offer

class HomeFragmentAttachListeners14(private val homeFragment: HomeFragment) : (Offer) -> Unit {
    private val businessObserver = HomeFragment.FunctionObserver(
        HomeFragmentAttachListeners14Business(homeFragment)
    )

    override fun invoke(offer: Offer) {
        val viewModel = homeFragment.viewModel
        // Keeps a single observer registered, bound to the current view lifecycle owner.
        viewModel?.businessDataLiveData?.removeObserver(businessObserver)
        viewModel?.businessDataLiveData?.observe(
            homeFragment.viewLifecycleOwner,
            businessObserver
        )
        val header = offer.offerId
        // The counter change is launched in viewModelScope and does nothing when viewModel is
        // null.
        viewModel?.viewModelScope?.launch {
            viewModel.incOfferPreOrderCounter(header, offer.weightUnit)
        }
        // Analytics fire only when preOrderCounter is 0; a null name is sent as an empty string.
        if (offer.preOrderCounter == 0) homeFragment.analytics.trackPreOrderAdded(header, offer.name ?: "")
    }

}

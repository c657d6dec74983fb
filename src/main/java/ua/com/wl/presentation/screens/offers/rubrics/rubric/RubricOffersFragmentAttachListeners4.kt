/*
 * Handles the decrease button for an offer: shows the activity's loading indicator, asks the view
 * model to lower the pre-order counter, then may record analytics.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import app.offer.Offer
import ua.com.wl.presentation.screens.offers.search.offerId
import ua.com.wl.presentation.screens.offers.search.preOrderCount
import ua.com.wl.archetype.core.android.view.activity.BaseActivity

internal class RubricOffersFragmentAttachListeners4(
    private val fragment: RubricOffersFragment
) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        (fragment.activity as BaseActivity).loadingLiveData.value = true
        fragment.viewModel?.decOfferPreOrderCounter(offer.offerId, offer.weightUnit)
        // Tracked only when the offer's count reads 1, so this decrease removes the last unit.
        if (offer.preOrderCount == 1) {
            fragment.analytics.trackDecrease(offer.offerId, offer.name)
        }
    }
}

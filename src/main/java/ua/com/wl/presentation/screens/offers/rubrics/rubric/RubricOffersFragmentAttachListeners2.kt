/*
 * Click handler for an offer in a rubric list: opens the offer screen with the offer's id and the
 * fragment's shop id, with cart and pre-order flags both set.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.os.Bundle
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R
import app.offer.Offer
import ua.com.wl.presentation.screens.offers.search.offerId

internal class RubricOffersFragmentAttachListeners2(
    private val fragment: RubricOffersFragment
) : (Offer) -> Unit {

    override fun invoke(offer: Offer) {
        // When this yields null, the safe call below skips navigation entirely.
        val controller = fragment.findNavControllerSafely(R.id.rubricsFragment)
        controller?.navigate(R.id.offer, Bundle().apply {
            putInt("offer_id", offer.offerId)
            putInt("shop_id", fragment.shopId)
            putBoolean("is_cart_enabled", true)
            putBoolean("is_pre_order_allowed", true)
        })
    }
}

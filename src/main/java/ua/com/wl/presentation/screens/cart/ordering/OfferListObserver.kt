package ua.com.wl.presentation.screens.cart.ordering

import app.offer.Offer
import util.CoroutineUtils

/** Goes back to the start destination when the offer list is empty. */
internal class OfferListObserver(
    private val fragment: OrderingFragment
) : (List<Offer>?) -> Unit {
    override fun invoke(offers: List<Offer>?) {
        // A null list is handled the same as an empty one.
        if (offers.isNullOrEmpty()) {
            val navController = CoroutineUtils.findNavController(fragment)
            val startDestination = navController.graph.startDestinationId
            // Pops back to the start destination read from the controller; false keeps that
            // destination on the stack.
            navController.popBackStack(startDestination, false)
        }
    }
}

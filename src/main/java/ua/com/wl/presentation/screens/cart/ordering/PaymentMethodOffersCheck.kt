/*
 * When at least one offer is a weight item and the shop's payment method is ONLINE, clears the
 * chosen method by sending PaymentMethodChanged(null).
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.offer.Offer
import app.shop.model.Shop
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/**
 * Checks if any offer is weight-based and resets online payment method.
 */
internal class PaymentMethodOffersCheck(
    private val shop: Shop,
    private val fragment: OrderingFragment
) : (List<Offer>) -> Unit {
    override fun invoke(offers: List<Offer>) {
        val hasWeightItems = offers.filter { it.isWeight == true }
        // A null openingHours leaves this null, so no event is sent.
        val paymentMethod = shop.openingHours?.paymentMethod
        if (hasWeightItems.isNotEmpty() && paymentMethod == PreOrderPaymentMethod.ONLINE) {
            fragment.viewModel?.sendUiEvent(OrderingUiEvent.PaymentMethodChanged(null))
        }
    }
}

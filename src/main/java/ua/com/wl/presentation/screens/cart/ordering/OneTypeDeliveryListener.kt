package ua.com.wl.presentation.screens.cart.ordering

import options.PaymentTypeOptions
import app.shop.model.Shop

/**
 * Looks up the shipment types of the shop; nothing is changed when only one exists.
 */
internal class OneTypeDeliveryListener(
    private val fragment: OrderingFragment
) : (Shop?) -> Unit {
    /**
     * A null shop is ignored.
     */
    override fun invoke(shop: Shop?) {
        shop?.let {
            // Only the second element of the returned pair is used; the first is not read.
            val pairsStateShipmentTypes = PaymentTypeOptions.getShipmentTypes(it, fragment.requireContext())
            val paymentTypeOptions = pairsStateShipmentTypes.second
            if (paymentTypeOptions.size == 1) {
                // A single shipment type leads to no further action
            }
        }
    }
}

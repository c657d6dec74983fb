/*
 * Fills a PreOrderRequest.ReceiptItems from the offers and jallaLiaParams, working as a function
 * value that is invoked with the receipt to populate. It writes the order header first: delivery
 * and payment info, readiness date and time, and the comment. It then appends one PreOrderItem per
 * offer to the receipt's existing items list, so invoking it twice on the same receipt adds every
 * item twice.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import com.google.android.play.core.assetpacks.c1_2
import java.math.BigDecimal
import java.math.RoundingMode
import app.offer.Offer
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderItem
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.utils.DateFormatter

class PreOrderRequestBlock(
    private val offers: List<Offer>,
    private val shopId: Int,
    private val jallaLiaParams: JallaLiaParams,
    private val time: String?
) : (PreOrderRequest.ReceiptItems) -> Unit {

    /**
     * If the delivery type, date, order time, payment method or operator callback in
     * jallaLiaParams is null, requireNotNull throws IllegalArgumentException; the same happens if
     * the time passed to the constructor is null.
     */
    override fun invoke(receiptItems: PreOrderRequest.ReceiptItems) {

        // region order params
        val deliveryType = requireNotNull(jallaLiaParams.deliveryType)
        val date = requireNotNull(jallaLiaParams.date)
        val orderTime = requireNotNull(jallaLiaParams.time)
        val currentTime = requireNotNull(time)

        // Times are compared as strings, so this matches clock order only for same-width values
        // such as "09:30". For example, ordering "09:30" today when the current time is "10:15"
        // sends "10:15", while a later date keeps "09:30".
        val correctTime =
            if (orderTime < currentTime && date == DateFormatter.currentDayFormat("yyyy-MM-dd", null)) {
                currentTime
            } else {
                orderTime
            }

        val comment = jallaLiaParams.comment?.trim()

        val preOrderParamsBuilder = PreOrderParams.Builder().apply {
            // valueOf maps the value across by its enum name, so a constant missing from
            // PreOrderParams.DeliveryType throws IllegalArgumentException.
            val type = PreOrderParams.DeliveryType.valueOf(deliveryType.name)
            this.deliveryType = type

            // The address fields are set only for DELIVERY and the table number only for IN_PLACE;
            // any other type leaves them at the builder's defaults.
            if (type == PreOrderParams.DeliveryType.DELIVERY) {
                street = jallaLiaParams.streetName?.trim()
                houseNumber = jallaLiaParams.houseNumber?.trim()
                entrance = jallaLiaParams.houseEntrance?.trim()
                intercom = jallaLiaParams.intercomCode?.trim()
                floor = jallaLiaParams.floorNumber?.trim()
                officeNumber = jallaLiaParams.officeNumber?.trim()
            }

            if (type == PreOrderParams.DeliveryType.IN_PLACE) {
                tableNumber = jallaLiaParams.tableNumber?.trim()
            }

            personsQuantity = c1_2.m0(jallaLiaParams.personsCount)

            val paymentMethod =
                PreOrderParams.PaymentMethod.valueOf(requireNotNull(jallaLiaParams.paymentMethod).name)
            this.paymentMethod = paymentMethod

            // The banknote is sent only when the payment method is CASH.
            if (paymentMethod == PreOrderParams.PaymentMethod.CASH) {
                paymentBanknote = jallaLiaParams.paymentBanknote?.trim()
            }

            // Unlike the other enums here, this one is looked up by the source's value rather than
            // its name.
            operatorCallback =
                PreOrderParams.OperatorCallback.valueOf(requireNotNull(jallaLiaParams.operatorCallback).value)
        }

        val preOrderParams = PreOrderParams(
            preOrderParamsBuilder.deliveryType,
            preOrderParamsBuilder.street,
            preOrderParamsBuilder.houseNumber,
            preOrderParamsBuilder.entrance,
            preOrderParamsBuilder.intercom,
            preOrderParamsBuilder.floor,
            preOrderParamsBuilder.officeNumber,
            preOrderParamsBuilder.tableNumber,
            preOrderParamsBuilder.personsQuantity,
            preOrderParamsBuilder.paymentMethod,
            preOrderParamsBuilder.paymentBanknote,
            preOrderParamsBuilder.operatorCallback
        )
        receiptItems.info = preOrderParams
        receiptItems.readinessDate = date
        receiptItems.readinessTime = correctTime
        receiptItems.comment = comment
        // endregion

        // region order items
        val requestedOrderItems = receiptItems.items

        offers.forEach { offer ->
            val preOrderItemBuilder = PreOrderItem.PreOrderItemBuilder().apply {
                offerId = offer.id
                // A null isWeight counts as not weighted, so that offer sends preOrderCounter.
                // Weighted offers send their weight rounded half-even: to two decimals when
                // weightUnit is 0.05 (0.125 becomes 0.12), otherwise to one decimal (1.25 becomes
                // 1.2).
                count = if (offer.isWeight == true) {
                    when (offer.weightUnit) {
                        0.05f -> BigDecimal(offer.weight.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toFloat()
                        else -> BigDecimal(offer.weight.toDouble()).setScale(1, RoundingMode.HALF_EVEN).toFloat()
                    }
                } else {
                    offer.preOrderCounter.toFloat()
                }
            }

            requestedOrderItems.add(
                PreOrderItem(
                    preOrderItemBuilder.offerId,
                    preOrderItemBuilder.count
                )
            )
        }
        // endregion
    }
}

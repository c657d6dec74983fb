/*
 * Feeds cart offers to PreOrderRequestBlock and checks the ReceiptItems it fills: a weighed offer
 * sends its rounded weight, and any other offer sends its pre-order counter as a float. The offer
 * helper sets weight and preOrderCounter after construction, because they are not constructor
 * arguments. The block also takes the current time, and invoke throws when that time is absent.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import app.offer.Offer
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderItem
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/** The cart's offers turned into the pre-order's receipt items. */
class PreOrderRequestBlockTest {

    private val params = JallaLiaParams(
        date = "2000-01-01", time = "10:00", deliveryType = PreOrderDeliveryType.TAKEAWAY,
        paymentMethod = PreOrderPaymentMethod.CASH, operatorCallback = PreOrderOperatorCallback.WAITING
    )

    private fun offer(id: Int, isWeight: Boolean, unit: Float?, weight: Float, counter: Int) = Offer(
        id, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, isWeight, unit
    ).apply { this.weight = weight; preOrderCounter = counter }

    @Test
    fun weighedOffersCountTheirRoundedWeightOthersTheirCounter() {
        val receipt = PreOrderRequest.ReceiptItems()
        // Expected results: offer 1 turns 1.234 with unit 0.05 into 1.23, and offer 2 turns 1.25
        // with unit 0.1 into 1.2. Offer 3 is not weighed, so it gives its counter 3 as 3.0, and
        // its weight of -1 plays no part.
        val offers = listOf(offer(1, true, 0.05f, 1.234f, 0), offer(2, true, 0.1f, 1.25f, 0), offer(3, false, null, -1f, 3))
        // The last argument is the current time. invoke fills the receipt passed to it instead of
        // returning a new one.
        PreOrderRequestBlock(offers, 5, params, "09:00").invoke(receipt)
        assertEquals(listOf(PreOrderItem(1, 1.23f), PreOrderItem(2, 1.2f), PreOrderItem(3, 3f)), receipt.items)
    }

    @Test(expected = IllegalArgumentException::class)
    fun withoutTheCurrentTimeItThrows() {
        // Even with no offers, a null current time makes invoke throw IllegalArgumentException.
        PreOrderRequestBlock(emptyList(), 5, params, null).invoke(PreOrderRequest.ReceiptItems())
    }
}

/*
 * Tests the cart and the orders interactor together. The cart runs only over local tables, so the
 * shop and offers are inserted first. It is filled and changed, and its contents become a
 * pre-order sent through PreOrderApi. The created order is then expected in the server's history
 * and in the local pre-order table. Further tests rate an order and check that a pre-order with an
 * empty receipt is refused.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.OrderRateApi
import api.PreOrderApi
import app.injection.factory.OrdersInteractorFactory
import app.offer.Offer
import di.ToastUtils
import app.rating.RateOrderRequest
import app.shop.model.Shop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rate.RateEntity
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderItem
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.orders.pre_order.PreOrderCreationException

/** The cart (CartInteractorImpl over the cart and offer tables) and the orders interactor against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersInteractorTest : StandInSession() {

    /**
     * The cart interactor gets no API, only the error mapper and the database.
     */
    private val cart = CartInteractorImpl(errorsMapper, database)
    private val orders = OrdersInteractorFactory(ToastUtils(), { errorsMapper }, { api<OrderRateApi>() }, { api<PreOrderApi>() }, { database },
        { PagingKeysDataStore(context) }).get() as OrdersInteractorImpl

    /**
     * A minimal Offer carrying only an id and a name, enough for the cart to refer to.
     */
    private fun offer(id: Int) = Offer(id, "Offer $id", null, null, null, null, null, null, null, null, false, null, false, false,
        null, null, null, null, null, null, false, null)

    /**
     * Only the items vary between tests; the other request fields are fixed.
     */
    private fun preOrder(items: List<PreOrderItem>) = PreOrderRequest(1, "2026-12-14", "10:00", false, null, null, null, items)

    @Test
    fun cartAddChangeClearThenAPreOrderFromItShowsInTheOrders() = runBlocking {
        // The shop row and the offer rows must exist before anything is put in the cart, which
        // refers to them.
        database.getChargeDao().insertShop(Shop(1))
        listOf(1, 2).forEach { database.getCouponDao().updateOffer(offer(it)) }
        // Adds offer 1 twice and offer 2 once to shop 1's cart, leaving counts {1: 2, 2: 1}.
        listOf(1, 1, 2).forEach { cart.previewConversion(1, it, null).requireValue() }
        // After convertAmount(1, 2, null), only offer 1 with a counter of 2 remains, as the next
        // assertion expects.
        cart.convertAmount(1, 2, null).requireValue()
        val items = cart.cart(1).requireValue()
        assertEquals(listOf(1 to 2), items.map { it.id to it.preOrderCounter })

        // Cart counters become Float quantities; the server prices two of offer 1 at a total of
        // 70.
        val created = orders.createPreOrder(preOrder(items.map { PreOrderItem(it.id, it.preOrderCounter.toFloat()) })).requireValue()!!
        assertEquals(70.0, created.total!!, 0.0)
        cart.clearCart(1).requireValue()
        assertEquals(emptyList<Offer>(), cart.cart(1).requireValue())

        // The new order must appear both in the first history page and in the local pre-order
        // table.
        assertTrue(created.id in orders.getCardHistory(1, 10).requireValue()!!.items.map { it.id })
        assertTrue(database.getPreOrderDao().hasOrder(created.id))
    }

    @Test
    fun anOrderRated() = runBlocking {
        // Loads the history first so that order 1 is in the local table the final assertion reads;
        // getOrder(1)!! would throw without it.
        orders.getCardHistory(1, 10).requireValue()
        // The returned rate carries value 5, and the same value and comment are stored on the
        // local order.
        assertEquals(5, orders.updateCard(1, RateOrderRequest(5, "good")).requireValue()!!.value)
        assertEquals(RateEntity(5, "good"), database.getPreOrderDao().getOrder(1)!!.rate)
    }

    @Test
    fun aPreOrderWithAnEmptyReceiptIsRefusedWithTheServersMessage() = runBlocking {
        // An empty item list fails; the server's text is expected as the
        // PreOrderCreationException's message.
        val e = (orders.createPreOrder(preOrder(emptyList())) as Result.Failure).throwable
        assertTrue(e is PreOrderCreationException)
        assertEquals("The receipt is empty.", e.message)
    }
}

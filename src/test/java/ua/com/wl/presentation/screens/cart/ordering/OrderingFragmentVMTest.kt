/*
 * Walks the checkout view model through two delivery pre-orders on shop 1, using the permissions
 * that init writes into that shop. Each test fills the cart through previewConversion, builds the
 * view model with orderingViewModel, and applies the delivery params through updated. It then
 * calls createPreOrder and reads the outcome from the replay caches of the view model's UI event
 * and navigator flows. The second test follows the placed order into the orders interactor and
 * into the purchases and pre-orders list view models, which share the same orders interactor and
 * an auth repository.
 */
package ua.com.wl.presentation.screens.cart.ordering

import api.AuthApi
import app.di2.ViewModelFactory
import app.injection.factory.AuthInteractorFactory
import app.shop2.ShopPermissions
import di.ToastUtils
import jallalia.JallaLiaDeliveryPrice
import jallalia.JallaLiaPaymentOption
import jallalia.PreOrderPaymentOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import options.PaymentTypeOptions
import orders.OrderDetails
import overlay.OverlayEvent
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.presentation.screens.cart.CartSession
import ua.com.wl.presentation.screens.idleMainUntil
import ua.com.wl.presentation.screens.rowsWhen
import ua.com.wl.presentation.screens.loadedRows
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVMFactory
import ua.com.wl.presentation.screens.whileMainIdles

/**
 * The checkout's view model as OrderingFragmentVMFactory builds it, for shop 1 taking deliveries by card from 100 UAH,
 * at 50 UAH below a 150 UAH order and free from it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderingFragmentVMTest : CartSession() {

    /**
     * The date is one day (86,400,000 ms) after the current clock, formatted in the default
     * locale, so the pre-order never falls on a past day whenever the suite runs.
     */
    private val tomorrow = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + 86_400_000L))
    /**
     * The street name keeps its surrounding spaces on purpose, and personsCount is a string here.
     * The second test expects the stored order to hold the name trimmed and the count as the
     * number 2.
     */
    private val delivery = JallaLiaParams(
        date = tomorrow, time = "12:00", deliveryType = PreOrderDeliveryType.DELIVERY, streetName = " Khreshchatyk ", houseNumber = "22",
        personsCount = "2", paymentMethod = PreOrderPaymentMethod.CARD, operatorCallback = PreOrderOperatorCallback.NOT_NEED
    )

    /**
     * JUnit builds a new instance for each test, so this block rewrites shop 1 before every test.
     * Each call blocks until its result is back, and requireValue turns a failed fetch or update
     * into a failed construction.
     */
    init {
        runBlocking {
            val shop = shops.fetchShopById(1).requireValue()
            shops.updateShop(shop.copy(permissions = ShopPermissions.create(
                isPreOrderAllowed = true, isDeliveryAllowed = true, isTakeawayAllowed = true,
                preOrderPaymentOptions = PreOrderPaymentOptions(inDelivery = JallaLiaPaymentOption(byCard = true)),
                preOrderDeliveryMinimalAmount = "100",
                preOrderDeliveryPossiblePrices = listOf(JallaLiaDeliveryPrice("0", "150"), JallaLiaDeliveryPrice("50", "0"))
            ))).requireValue()
        }
    }

    /**
     * Polls the main looper until the openingHours field of shop 1, as fetched again, equals the
     * params. Until then createPreOrder could run before the new params are stored.
     */
    private fun OrderingFragmentVM.updated(params: JallaLiaParams) {
        updatePreOrderParams(false, params)
        idleMainUntil { runBlocking { shops.fetchShopById(1).requireValue().openingHours } == params }
    }

    @Test
    fun aDeliveryCostsTheShopsPriceForTheTotalAndIsRefusedBelowItsMinimum() {
        // The two identical conversions give goods worth 70 UAH. That is below the 150 threshold,
        // so delivery costs 50, and below the 100 minimum, so the order is refused.
        runBlocking { cart.previewConversion(1, 1, null); cart.previewConversion(1, 1, null) }
        val vm = orderingViewModel()
        vm.updated(delivery)
        // The flow is read until it emits exactly 120, while whileMainIdles keeps the main looper
        // running. If the total never reaches it, withTimeout fails the test after 20 seconds.
        assertEquals(50f + 70f, whileMainIdles { withTimeout(20_000) { vm.orderTotalPrice.first { it == 120f } } })
        val shop = runBlocking { shops.fetchShopById(1).requireValue() }
        // Only CARD is offered, because the in-delivery payment options written in init enable
        // only byCard.
        assertEquals(listOf(PreOrderPaymentMethod.CARD), PaymentTypeOptions.fromShop(shop, context).second.map { it.value })

        vm.createPreOrder()
        // The event is read from the replay cache, so one emitted before this wait began is still
        // seen.
        idleMainUntil { vm.uiEventInterlayer.events.replayCache.isNotEmpty() }
        assertEquals(UiEventInterlayer.Overlay(OverlayEvent.SHOW, "Attention", "The minimum order for delivery is 100 UAH"),
            vm.uiEventInterlayer.events.replayCache.last())
    }

    @Test
    fun aDeliveryPlacedWithItsAddressArrivesAndIsListedUnderPurchases() {
        // These three conversions bring the goods past the minimum, so the order is accepted and
        // the cart is converted.
        runBlocking { cart.previewConversion(1, 1, null); cart.previewConversion(1, 2, null); cart.previewConversion(1, 2, null) }
        val vm = orderingViewModel()
        vm.updated(delivery)
        vm.createPreOrder()
        idleMainUntil { vm.navigator.commands.replayCache.isNotEmpty() }
        // The last navigation command carries the delivery type of the placed order.
        assertEquals(Navigator.Command.DeliveryOrder("DELIVERY"), vm.navigator.commands.replayCache.last())

        // single() also asserts that the first page of 20 holds exactly one order, the one just
        // placed.
        val placed = runBlocking { orders.getCards(1, 20).requireValue()!!.items.single() }
        val params = runBlocking { orders.loadPreOrder(placed.id).requireValue()!!.params!! }
        // The stored params show the request mapping: the name trimmed, the count parsed to an
        // Int, and the payment method mapped to the request's own enum.
        assertEquals(listOf("Khreshchatyk", "22", 2, PreOrderParams.PaymentMethod.CARD),
            listOf(params.streetName, params.houseNumber, params.personsCount, params.paymentMethod))
        // Placing the order empties the cart of shop 1.
        assertEquals(emptyList<Any>(), runBlocking { cart.cart(1).requireValue() })

        // The factory's lambdas defer building each dependency until get() runs. The result is
        // cast to the repository type that the list factories below take.
        val auth = AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { AuthDataStore(context) },
            { BusinessDataStore(context) }, { keys }, { EventsCenter() }).get() as app.repository.AuthRepository
        val purchases = ViewModelFactory({ context }, { orders }, { auth }).get() as OrdersFragmentVM
        // rowsWhen waits up to 20 seconds for the paged orders to include the placed id, and fails
        // otherwise.
        purchases.pagedOrders.rowsWhen(20_000) { rows: List<OrderDetails> -> rows.any { it.id == placed.id } }
        val preOrders = PreOrdersFragmentVMFactory({ context }, { orders }, { auth }).get() as PreOrdersFragmentVM
        // The first page of pre-orders must list the placed order and nothing else.
        assertEquals(listOf(placed.id), whileMainIdles { withTimeout(20_000) { preOrders.pagedPreOrders.first().loadedRows() } }.map { it.id })
    }
}

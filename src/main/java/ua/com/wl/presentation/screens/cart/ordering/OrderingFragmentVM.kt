/*
 * Backs the cart's ordering screen: the current shop drives the cart's offers and status, which
 * feed a delivery-price tier lookup and an order total for display. Form edits come in through a
 * shared flow, are forwarded to the UI interlayer and saved into the shop's pre-order params, so
 * the stored shop row holds the draft order. createPreOrder reads that draft with the cart and the
 * shop's limits, runs it through checkPreOrder, and only on success creates the order on the IO
 * dispatcher and navigates by its result. onCreate must run first, since it starts the event
 * collector and refreshes the shop row.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.c1_2
import dates.parseDate
import io.uployal.pro.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.offer.Offer
import overlay.OverlayEvent
import permissions.DeliveryPriceComparator
import pricing.unitPrice
import jallalia.JallaLiaDeliveryPrice
import shops.CartStatus
import app.shop.model.Shop
import app.shop.model.ShopChain
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.shop.extensions.ScheduleStatus
import ua.com.wl.dlp.data.db.entities.shop.extensions.scheduleStatus
import ua.com.wl.dlp.data.db.entities.shop.extensions.toWorkingHours
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.errors.CurrentShopException
import ua.com.wl.utils.DatesComparison
import ua.com.wl.utils.PagingDataUtils
import ua.com.wl.utils.compareDates
import ua.com.wl.utils.currentDate
import ua.com.wl.utils.timeDifference
import workhours.WorkingDayComparator

/**
 * The opt-in is needed because flatMapLatest, used for offers and cartStatus, is an experimental
 * coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class OrderingFragmentVM(
    application: Application,
    val navigator: Navigator,
    private val shopUseCase: ShopUseCase,
    private val cartUseCase: ShopCartUseCase,
    private val jallaLiaUseCase: JallaLiaUseCase,
    private val jallaLiaParamsUseCase: JallaLiaParamsUseCase,
    private val deepLinkUseCase: DeepLinkUseCase,
    val uiEventInterlayer: UiEventInterlayer
) : StatelessFragmentViewModel(application) {

    /**
     * It has no replay and no buffer, so an event emitted before onCreate starts the collector has
     * no subscriber and is dropped.
     */
    private val uiEvents = MutableSharedFlow<OrderingField>()

    /**
     * A null value means there is no current shop, and each flow built from it then yields nothing
     * for the cart.
     */
    private val currentShop: Flow<ShopChain?> = shopUseCase.currentShopFlow()

    /** The current shop's stored row, again on every change: its pre-order params are the order's details. */
    val shop: Flow<Shop?> = shopUseCase.shopFlow()

    /**
     * flatMapLatest cancels the previous shop's paging flow when the current shop changes, so
     * offers from two shops never mix.
     */
    val offers = currentShop.flatMapLatest { shop ->
        if (shop != null) cartUseCase.offers(shop.shopId) else PagingDataUtils.emptyPagingFlow()
    }

    /**
     * For a null shop this is emptyFlow, which never emits, so deliveryPrice and orderTotalPrice
     * stay silent until a shop exists, because combine waits for every source to emit once.
     */
    val cartStatus: Flow<CartStatus> = currentShop.flatMapLatest { shop ->
        if (shop != null) cartUseCase.cartStatus(shop.shopId) else emptyFlow()
    }

    /**
     * Subscribes to shopFlow separately from the shop property and recomputes whenever the shop's
     * delivery type and tiers or the cart status change.
     */
    val deliveryPrice: Flow<Float> = combine(
        shopUseCase.shopFlow().map { shop -> deliveryPrice(shop) },
        cartStatus
    ) { prices, cart -> deliveryPriceValue(prices, cart) }

    /**
     * Emits the cart total plus the delivery price, or the cart total alone while delivery is
     * unavailable (-1).
     */
    val orderTotalPrice: Flow<Float> = combine(
        cartStatus.map { cartStatus -> orderTotalPrice(cartStatus) },
        deliveryPrice
    ) { total, delivery -> orderTotalPriceSum(total, delivery) }

    /**
     * The collector starts before the refresh so that events sent while the shop reloads are not
     * lost.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        collectUiEvents()
        updatedShop()
    }

    fun onBackPressed() {
        navigator.back()
    }

    /**
     * This override shows no error itself: it runs a deep-link check for the current shop, if one
     * is found.
     */
    override fun showError() {
        checkDeepLinkExist()
    }

    /**
     * emit suspends, so each event is sent from its own coroutine in viewModelScope.
     */
    fun sendUiEvent(event: OrderingField) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }

    /**
     * Returns the Job so that storeField can join it. The verifier may report a problem on the
     * overlay and returns the params that are then written under shop.id.
     */
    fun updatePreOrderParams(verifySchedule: Boolean, preOrderParams: JallaLiaParams) = viewModelScope.launch {
        val shop = fetchShop() ?: return@launch
        val context: Context = getApplication()
        val verifiedParams = jallaLiaParamsUseCase.verifyPreOrderParams(
            context, shop, preOrderParams, verifySchedule
        ) { title, message ->
            uiEventInterlayer.send(OverlayEvent.show(), title, message)
        }

        jallaLiaParamsUseCase.updatePreOrderParams(shop.id, verifiedParams)
    }

    /**
     * All inputs are gathered first, then checkPreOrder decides synchronously whether to show an
     * error or go on to create the order.
     */
    fun createPreOrder() = viewModelScope.launch {
        val shop = fetchShop() ?: return@launch
        val minCurrentTime = jallaLiaParamsUseCase.minCurrentTime()
        val context: Context = getApplication()
        val verifySchedule = jallaLiaParamsUseCase.isScheduleVerificationEnabled()
        val minOrderMinutes = jallaLiaParamsUseCase.minOrderMinutes(shop)
        val cart = fetchCart()

        checkPreOrder(
            shop, minCurrentTime, context, verifySchedule, minOrderMinutes, cart,
            onError = { title, message ->
                uiEventInterlayer.send(OverlayEvent.show(), title, message)
            },
            onVerified = { shopId, preOrderParams, cartItems ->
                viewModelScope.launch {
                    // The overlay is shown before the request, and onComplete hides it whether the
                    // call succeeds or fails.
                    uiEventInterlayer.send(OverlayEvent.show())
                    withContext(Dispatchers.IO) {
                        jallaLiaUseCase.createPreOrder(shopId, preOrderParams, cartItems)
                    }.onSuccess { preOrder ->
                        if (preOrder?.payment != null) {
                            // Navigation priority: a preorder with payment opens payment, then a
                            // delivery-type order opens its delivery screen, and anything else
                            // opens the orders list.
                            navigator.openPayment(preOrder)
                        } else if (preOrder?.params?.deliveryType?.value == PreOrderDeliveryType.DELIVERY.value) {
                            navigator.openDeliveryOrder(preOrder!!.params!!.deliveryType!!.value)
                        } else {
                            navigator.openOrders()
                        }
                    }.onFailure { error ->
                        uiEventInterlayer.showError(error)
                    }.onComplete {
                        uiEventInterlayer.send(OverlayEvent.hide())
                    }
                }
            }
        )
    }

    /**
     * A missing current shop becomes a CurrentShopException failure inside fetchCurrentShopId, and
     * the result is discarded here.
     */
    fun deletePreOrder() = viewModelScope.launch {
        fetchCurrentShopId { shopId -> jallaLiaUseCase.deletePreOrder(shopId) }
    }

    /**
     * collect handles one event at a time, and storeField joins its writes, so saves from
     * successive events never overlap or reorder.
     */
    private fun collectUiEvents() = viewModelScope.launch {
        uiEvents.collect { event ->
            uiEventInterlayer.send(event)
            storeField(event)
        }
    }

    /** A field of the form kept on the shop's pre-order params, which createPreOrder reads; a cancellation empties the cart. */
    private suspend fun storeField(event: OrderingField) {
        // A cancellation only deletes the pre-order and leaves the stored params untouched.
        if (event == OrderingUiEvent.CancelPreOrder) {
            deletePreOrder().join()
            return
        }
        val shop = fetchShop() ?: return
        // A shop with no stored params starts from a default JallaLiaParams.
        val current = shop.openingHours ?: JallaLiaParams()
        // A null from with also ends here without a write.
        val params = current.with(event)?.takeIf { it != current } ?: return // nothing changed, nothing written
        // The schedule flag is read on each event, so a change takes effect on the next edit.
        updatePreOrderParams(jallaLiaParamsUseCase.isScheduleVerificationEnabled(), params).join()
    }

    /**
     * Asks the use case to reload the current shop's row. A failed or empty current-shop lookup is
     * ignored.
     */
    private fun updatedShop() = viewModelScope.launch {
        val shopChain = shopUseCase.currentShop().getOrNull()
        if (shopChain != null) {
            shopUseCase.updateShop(shopChain.shopId)
        }
    }

    private fun checkDeepLinkExist() = viewModelScope.launch {
        fetchShop()?.let { shop ->
            deepLinkUseCase.checkDeepLink(shop)
        }
    }

    /**
     * A null shop chain becomes a CurrentShopException failure, and otherwise the action's own
     * Result is returned.
     */
    private suspend fun <T> fetchCurrentShopId(
        action: suspend (Int) -> Result<T>
    ): Result<T> =
        shopUseCase.currentShop().flatMap { shopChain ->
            if (shopChain == null) Result.Failure(CurrentShopException()) else action(shopChain.shopId)
        }

    /**
     * Needs two lookups, current shop chain then shop row. Any failure or null at either step
     * yields null.
     */
    suspend fun fetchShop(): Shop? {
        val shopChain = shopUseCase.currentShop().getOrNull() ?: return null
        return shopUseCase.shop(shopChain.shopId).getOrNull()
    }

    /**
     * The soonest time the current shop takes the pre-order: now with the minutes it needs to get the order ready the
     * chosen way, and two more: the time is written in whole minutes, which drops up to one, and checkPreOrder refuses
     * a time that is not after now (to the minute), so the choice stays valid for at least a minute.
     */
    suspend fun soonestTime(): Calendar? =
        fetchShop()?.let { shop -> TodayWithDeliveryCalendar(jallaLiaParamsUseCase.minOrderMinutes(shop) + 2)() }

    /**
     * A null here, from a failed lookup or no current shop, is treated by checkPreOrder like an
     * empty cart: it returns with no message.
     */
    private suspend fun fetchCart(): List<Offer>? {
        val shopChain = shopUseCase.currentShop().getOrNull() ?: return null
        return cartUseCase.cart(shopChain.shopId).getOrNull()
    }

    /**
     * Checks the chosen pre-order date and time, the shop schedule and the delivery conditions,
     * then either reports an error or passes the verified parameters on.
     */
    private fun checkPreOrder(
        shop: Shop?,
        minCurrentTime: String,
        context: Context,
        verifySchedule: Boolean,
        minOrderMinutes: Int,
        cart: List<Offer>?,
        onError: (title: String, message: String) -> Unit,
        onVerified: (shopId: Int, preOrderParams: JallaLiaParams, cart: List<Offer>) -> Unit
    ) {
        // Without a shop or stored params, nothing is shown and no order is made.
        val preOrderParams = shop?.openingHours ?: return
        // Times are "HH:mm" strings, so the string comparison orders zero-padded times
        // chronologically: "10:15" > "09:30". This clamp uses only the time of day, whatever the
        // chosen date.
        val paramsTime = preOrderParams.time ?: minCurrentTime
        val time = if (paramsTime > minCurrentTime) paramsTime else minCurrentTime
        // Without a date, nothing is shown and no order is made.
        val date = preOrderParams.date ?: return

        val orderDateTime = "$date $time"
        // Both sides use minute precision, so an order within the current minute compares as
        // EQUALS.
        val now = currentDate("yyyy-MM-dd HH:mm", null)
        val comparison = compareDates("yyyy-MM-dd HH:mm", orderDateTime, now)
        // The arguments are swapped by direction so that the earlier moment is always passed
        // first.
        val difference = when (comparison) {
            DatesComparison.EQUALS, DatesComparison.AFTER -> timeDifference(now, orderDateTime)
            DatesComparison.BEFORE -> timeDifference(orderDateTime, now)
            else -> null
        }
        // An unparsable comparison or a missing difference ends silently.
        if (comparison.error() || difference == null) return

        val title: String
        val message: String
        when {
            // The first branch that matches picks the title and message. When
            // comparison.nowOrBefore() holds, the fixed not-available message is shown.
            comparison.nowOrBefore() -> {
                title = context.getString(R.string.ATTENTION)
                message = context.getString(R.string.ORDER_NOT_AVAILABLE_AT_TIME)
            }

            // Example: with minOrderMinutes 30, a difference whose minutes is 45 enters here,
            // while 20 falls to the final else.
            !comparison.after() || difference.minutes >= minOrderMinutes -> {
                // An unparsable date throws IllegalStateException instead of showing a dialog.
                val parsedDate = checkNotNull(parseDate("yyyy-MM-dd", date)) { "Cannot parse date" }
                val calendar = Calendar.getInstance()
                calendar.time = parsedDate
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is checked with
                // the clamped time.
                val status = shop.scheduleStatus(calendar.get(Calendar.DAY_OF_WEEK), time)
                val permissions = shop.permissions

                // When schedule verification is off, a closed status is ignored.
                if (status !is ScheduleStatus.Closed || !verifySchedule) {
                    // An empty or missing cart ends silently.
                    if (cart.isNullOrEmpty()) return

                    // Only delivery orders face the item and minimum-amount checks, and other
                    // delivery types are verified at once.
                    if (preOrderParams.deliveryType == PreOrderDeliveryType.DELIVERY) {
                        // Only an explicit false blocks: an offer with null permissions or a null
                        // flag passes.
                        if (cart.any { it.permissions?.isDeliveryAllowed == false }) {
                            title = context.getString(R.string.ATTENTION)
                            message = context.getString(R.string.ITEMS_NOT_AVAILABLE_FOR_DELIVERY)
                        } else {
                            // The total is summed here from the cart, not taken from
                            // CartStatus.total. Example: 2 × 150 + 1 × 80 = 380.
                            var total = 0f
                            for (offer in cart) {
                                total += offer.quantity() * offer.variant.unitPrice()
                            }
                            // The same raw minimal amount is formatted with the currency string in
                            // the message below.
                            if (total < com.google.android.play.core.appupdate.p.v(permissions?.preOrderDeliveryMinimalAmount)) {
                                title = context.getString(R.string.ATTENTION)
                                message = buildString {
                                    append(
                                        context.getString(
                                            R.string.MIN_DELIVERY_MESSAGE_FORMAT,
                                            context.getString(R.string.currency, permissions?.preOrderDeliveryMinimalAmount)
                                        )
                                    )
                                }
                            } else {
                                // Returning skips onError, so a verified order never shows a
                                // dialog.
                                onVerified(shop.id, preOrderParams, cart)
                                return
                            }
                        }
                    } else {
                        onVerified(shop.id, preOrderParams, cart)
                        return
                    }
                } else {
                    val scheduleMessage = context.getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE)
                    // A closed shop without a work schedule throws IllegalStateException through
                    // error().
                    val workSchedule = permissions?.preOrderAvailableWorkSchedule ?: error("Shop permissions are empty.")
                    val workingHours = workSchedule.sortedWith(WorkingDayComparator()).toWorkingHours()
                    val scheduleText = if (workingHours.isEmpty()) {
                        context.getString(R.string.ALL_DAY_LONG)
                    } else {
                        val builder = StringBuilder()
                        workingHours.forEachIndexed { index, hours ->
                            builder.append(hours.format(context))
                            // Entries are joined with newlines and none follows the last: three
                            // days give two newlines.
                            if (index != workingHours.lastIndex) {
                                builder.append("\n")
                            }
                        }
                        builder.toString()
                    }
                    // In this branch the not-available text is the title, and the schedule
                    // explanation goes in the message.
                    message = scheduleMessage + "\n" + scheduleText
                    title = context.getString(R.string.ORDER_NOT_AVAILABLE_AT_TIME)
                }
            }

            else -> {
                // Reached when the order lies after now but with less lead time than
                // minOrderMinutes.
                title = context.getString(R.string.ATTENTION)
                message = context.getString(R.string.ORDER_NOT_AVAILABLE_AT_TIME)
            }
        }
        // Each branch that did not return assigns both vals exactly once, so exactly one dialog is
        // raised.
        onError(title, message)
    }

    /**
     * Tiers exist only for a DELIVERY draft, and any other type gives null, which
     * deliveryPriceValue turns into -1.
     */
    private fun deliveryPrice(shop: Shop?): List<JallaLiaDeliveryPrice>? =
        when (shop?.openingHours?.deliveryType) {
            PreOrderDeliveryType.DELIVERY ->
                shop?.permissions?.preOrderDeliveryPossiblePrices?.sortedWith(DeliveryPriceComparator())
            else -> null
        }

    /**
     * Returns the delivery price for the current cart total, -1 when the shop has no delivery prices
     */
    private fun deliveryPriceValue(
        deliveryPrice: List<JallaLiaDeliveryPrice>?, cart: CartStatus?
    ): Float = when {
        deliveryPrice.isNullOrEmpty() -> -1f // Delivery price parameters are absent in shop info
        cart == null -> 0f // can't calculate the order amount - no cart status yet
        else -> deliveryPrice.lastOrNull {
            // The last tier in list order whose threshold the total reaches wins. If tiers with
            // thresholds 0 and 500 come in that order, a total of 600 matches both and takes the
            // second price, while 300 takes the first.
            cart.total >= c1_2.l0(it.totalPriceFrom)
        }?.let { c1_2.l0(it.price) } ?: 0f // no price tier applies to the cart total
    }

    private fun orderTotalPrice(cartStatus: CartStatus): Float = cartStatus.total

    /**
     * Examples: 380 with -1 gives 380, 380 with 50 gives 430, and a null total with 40 gives 40.
     */
    private fun orderTotalPriceSum(total: Float?, delivery: Float?): Float =
        (total ?: 0f) + (delivery?.takeIf { it != -1f } ?: 0f) // Ignore delivery price value if the delivery is unavailable

}

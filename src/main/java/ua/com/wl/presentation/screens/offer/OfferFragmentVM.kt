/*
 * Backs the offer detail screen. It reads the shop id, offer id and pre-order flag from the extras
 * and turns events pushed into uiEvents into loading or bonus-collection states on uiState.
 * Repository flows for the offer, cart rate, shop, bookings and business info are exposed as
 * LiveData. The rate stream, the shop stream and fetchShop resolve the shop the same way: the id
 * from the extras, or the active shop chain's shop when that id is 0. Pre-order counter changes
 * fetch the shop, call the cart repository and then report analytics.
 */
package ua.com.wl.presentation.screens.offer

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker

import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.emitResource
import flow.emitWithPayload
import flow.latestValue
import flow.setIdle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import paging.ArticleAction
import paging.PagingResult

import app.repository.ApiService
import app.repository.ExchangeRepository
import app.repository.OffersRepository
import app.repository.ShopRepository

import app.shop.model.Shop

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.PagingDataUtils

class OfferFragmentVM(
    extras: Bundle,
    application: Application,
    private val cartInteractor: ExchangeRepository,
    private val shopsInteractor: ApiService,
    private val offersInteractor: OffersRepository,
    consumerInteractor: ShopRepository,
    businessDataStore: BusinessDataStore,
    private val analytics: AnalyticsTracker,
    val configurator: Configurator,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    val loading = MutableLiveData<Boolean>()

    val businessData = businessDataStore.businessInfo().asLiveData(viewModelMainContext)

    val isProcessing = MutableLiveData(false)

    val preOrderAllowed = MutableLiveData(extras.getBoolean("is_pre_order_allowed"))

    /**
     * Bundle.getInt returns 0 when the key is absent, so 0 means no shop was passed, and the
     * active shop chain's shop is used instead.
     */
    private val shopId = extras.getInt("shop_id")

    /**
     * This is also 0 when the key is missing, and it is passed unchanged to every offer and cart
     * call.
     */
    private val offerId = extras.getInt("offer_id")

    /**
     * The initial BookingStateDefaults makes the first observer of uiState trigger a normal load.
     * A StateFlow ignores a value equal to its current one, so the same event only takes effect
     * again after the state has changed.
     */
    val uiEvents = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    /**
     * The liveData block runs only while uiState has an active observer. collectLatest cancels an
     * unfinished load or bonus request as soon as a newer event arrives.
     */
    val uiState = liveData<PagingResult<Unit>>(viewModelContext) {
        uiEvents.collectLatest { action ->
            when (action) {
                is ArticleAction.BookingStateDefaults -> {
                    loadOffer(false, this)
                }
                is ArticleAction.Reload -> {
                    loadOffer(true, this)
                }
                is OfferScreenEvent.DefaultOfferEvent -> {
                    collectBonuses(this)
                }
            }
        }
    }

    /**
     * Each time the permissions flow emits, flatMapLatest drops the old rate stream and subscribes
     * to a new one. For example, shopId 0 with active chain shop 7 observes the rate of shop 7 for
     * this offer, and no active chain yields a single null.
     */
    val cartItems = shopsInteractor.observePermissions(
        configurator.isShopChainSupported(),
        configurator.isPendingShopAllowed()
    ).flatMapLatest { activeShopChain ->
        // A shop id of 0 means none was passed, so the active shop chain's shop is used
        val shopIdForRate = if (shopId == 0) {
            activeShopChain?.shopId
        } else {
            shopId
        }
        if (shopIdForRate == null) {
            flowOf(null)
        } else {
            cartInteractor.observeRate(shopIdForRate, offerId)
        }
    }.asLiveData(viewModelMainContext)

    /**
     * The shop id is resolved as in cartItems, but the shop itself is observed.
     */
    val shop = shopsInteractor.observePermissions(
        configurator.isShopChainSupported(),
        configurator.isPendingShopAllowed()
    ).flatMapLatest { activeShopChain ->
        val shopIdForRate = if (shopId == 0) {
            activeShopChain?.shopId
        } else {
            shopId
        }
        if (shopIdForRate == null) {
            flowOf(null)
        } else {
            shopsInteractor.observeShop(shopIdForRate)
        }
    }.asLiveData(viewModelMainContext)

    val bookings = consumerInteractor.observeBookings()
        .asLiveData(viewModelMainContext)

    val offer = offersInteractor.observeOffer(
        offerId
    ).asLiveData(viewModelMainContext)

    // The screen's names for the states above.
    val action get() = uiEvents
    val cart get() = cartItems
    val rank get() = bookings
    val networkStatus get() = loading
    val businessInfo get() = businessData
    /** Whether the consumer came in without registering (MainActivity's extra, as the screen sets it). */
    val isLogWithoutRegistration = MutableLiveData<Boolean>()

    /**
     * This keeps loading, exposed as networkStatus, equal to the latest network availability for
     * as long as viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            networkStatusTracker.availability.collectLatest { availability ->
                loading.value = availability
            }
        }
    }

    /**
     * A current uiState value is needed as the base of every payload, so if nothing has been
     * emitted yet the method returns without sending a request.
     */
    private suspend fun collectBonuses(
        flowCollector: LiveDataScope<PagingResult<Unit>>
    ) {
        val state = uiState.latestValue ?: return

        flowCollector.emitWithPayload(state, BonusesCollectionState.Idle)

        // The request runs on the default dispatcher. Only its success or failure is reported, and
        // the returned info is not passed on.
        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            offersInteractor.getOfferInfo(offerId)
        }

        result.onSuccess { actOfferInfo ->
            flowCollector.emitWithPayload(state, BonusesCollectionState.BonusesCollected())
        }.onFailure { error ->
            flowCollector.emitWithPayload(
                state, BonusesCollectionState.BonusesCollected(isSuccess = false, throwable = error)
            )
        }.onComplete {
            uiEvents.setIdle()
            flowCollector.emitResource(state)
        }
    }

    /**
     * The silent flag is emitted first, then the shop and the offer detail are fetched off the
     * main thread. The offer is requested with a null shop id when no shop resolves.
     */
    private suspend fun loadOffer(
        isSilentUpdate: Boolean,
        flowCollector: LiveDataScope<PagingResult<Unit>>
    ) {
        flowCollector.emitBoolean(isSilentUpdate)

        val result = withContext(CoroutineDefaults.defaultDispatcher) {
            val activeShop = fetchShop()
            offersInteractor.getOfferDetail(offerId, activeShop?.id)
        }

        result.onComplete { flowCollector.emitLoading() }
            .onSuccess { offerData ->
                if (offerData != null) {
                    analytics.trackOfferView(offerData.id, offerData.name)
                }

                flowCollector.emitEmpty()
            }
            .onFailure { cause -> flowCollector.emitError(cause) }
            .onComplete {
                uiEvents.setIdle()
                flowCollector.emitLastValue()
            }
    }

    /**
     * This returns null when the permissions request fails or yields nothing, even if the extras
     * carry a shop id. Otherwise it fetches that id, or the chain's shop when the id is 0. For
     * example, an extras id of 12 fetches shop 12 whatever the chain is.
     */
    suspend fun fetchShop(): Shop? {
        val activeShopChain = shopsInteractor.fetchPermissions(
            configurator.isShopChainSupported(),
            configurator.isPendingShopAllowed()
        ).getOrNull() ?: return null

        return shopsInteractor.fetchShopById(
            (if (shopId == 0) null else shopId) ?: activeShopChain.shopId
        ).getOrNull()
    }

    /**
     * The cart call is skipped when no shop resolves. The analytics check still runs against
     * offer.value, which stays null until the offer flow has emitted, and in that case nothing is
     * tracked.
     */
    fun decOfferPreOrderCounter() {
        viewModelScope.launch {
            val activeShop = fetchShop()
            if (activeShop != null) {
                val details = offer.value
                cartInteractor.convertAmount(
                    activeShop.id,
                    offerId,
                    details?.weightUnit
                )
            }

            val details = offer.value
            if (details != null && details.preOrderCounter == 1) {
                analytics.trackPreOrderDecrement(details.id, details.name.orEmpty())
            }
        }
    }

    /**
     * This mirrors decOfferPreOrderCounter but uses previewConversion, and it tracks an increment
     * only when the counter it reads is 0.
     */
    fun incOfferPreOrderCounter() {
        viewModelScope.launch {
            val activeShop = fetchShop()
            if (activeShop != null) {
                val details = offer.value
                cartInteractor.previewConversion(
                    activeShop.id,
                    offerId,
                    details?.weightUnit
                )
            }

            val details = offer.value
            if (details != null && details.preOrderCounter == 0) {
                analytics.trackPreOrderIncrement(details.id, details.name.orEmpty())
            }
        }
    }
}

/*
 * Loads a shop's rubrics and exposes them both as a list and as a paging state for the screen. A
 * permission stream, watched from onCreate, posts the selected shop and sets the shared actions
 * flow to Refresh. uiState reads actions and, unless it is Idle, watches network availability,
 * fetches the shop again and runs loadRubrics. That load emits Loading and then Loaded or a
 * failure, posts the list, and puts actions back to Idle. The cart follows selectedShop, and the
 * header buttons only set state flows or a navigation id for the screen to act on.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.offer.Offer as OfferItem
import ua.com.wl.presentation.screens.cart.ordering.ShopCartUseCase
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.ShopRepository
import io.uployal.pro.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import paging.ArticleAction
import paging.PagingState

import flow.emitFailure

import app.shop.model.Shop
import app.shop.model.Shop as ShopDetails

import kotlinx.coroutines.flow.FlowCollector

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.loadRubrics
import ua.com.wl.utils.NetworkStatusTracker

import util.CursorUtil
import util.CoroutineUtils
import offer.OfferShopItem
import api.response.PagedResult

/** A shop's rubrics (the offers screen's tabs), loaded for the current shop and again when it changes or the network returns. */
class RubricsFragmentVM internal constructor(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService,
    private val offersInteractor: OffersInteractorImpl,
    private val authInteractor: AuthRepository,
    private val consumerInteractor: ShopRepository,
    networkStatusTracker: NetworkStatusTracker,
    cartUseCase: ShopCartUseCase
) : StatelessFragmentViewModel(application) {

    /**
     * Null until a load succeeds, and null again if a successful response carries no page.
     */
    val rubrics = MutableLiveData<List<OfferShopItem>?>()
    /**
     * Posted from the permission observer; the cart switches to this shop's cart flow, or to an
     * empty list when it has no id.
     */
    val selectedShop = MutableLiveData<Shop?>()
    val loading = MutableLiveData(false)

    /** The current shop's cart, for the cart bar: its offers, again on every change. */
    val cart: LiveData<List<OfferItem>> = selectedShop.switchMap { shop ->
        shop?.id?.let { cartUseCase.cartFlow(it).asLiveData() } ?: MutableLiveData(emptyList())
    }
    /**
     * Starts at a value other than Idle, so the first observer of uiState gets a load once the
     * network is up. Resetting it to Idle after a load lets the next Refresh emit, since a
     * StateFlow skips a value equal to its current one.
     */
    private val actions = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    /**
     * Built with the liveData builder, so nothing loads until the screen observes it.
     */
    val uiState = pagingUiState(networkStatusTracker)

    fun refresh() { actions.value = ArticleAction.Refresh }

    /** A guest (signed in without registration, as the main activity's intent says) is asked to sign in instead. */
    var isNeedToShowLoginDialog = false

    /** The header's state, which the screen applies to its motion layout: true at its start, false collapsed, null as laid out. */
    val transitionState = MutableStateFlow<Boolean?>(null)

    /** The cart bar's, alike. */
    val cartTransitionState = MutableStateFlow<Boolean?>(null)

    /** The destination a header button asked for (the bonuses' history, the search); null once handled. */
    val navigation = MutableLiveData<Int?>()

    /** The filter button collapses the header, and expands it again. */
    fun onToolbarRightClick() { transitionState.value = transitionState.value == false }

    fun onBonusesClick() { navigation.value = R.id.transactionsHistory }

    fun onDrawerSearchClick() { navigation.value = R.id.searchOffers }

    /**
     * Both calls launch coroutines and return at once.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeShopUpdates()
        loadBusinessInfo()
    }

    private suspend fun fetchShop(): ShopDetails? {
        // Two steps: the permissions result gives the shop id, then the shop is fetched by that
        // id; a failure at either step yields null.
        val shopChain = shopsInteractor.fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
            .getOrNull() ?: return null
        return shopsInteractor.fetchShopById(shopChain.shopId).getOrNull()
    }

    /**
     * Only turns push off through setPushEnabled(false) on the default dispatcher, and returns
     * that call's result.
     */
    suspend fun signOut(): Result<Boolean> =
        withContext(CoroutineDefaults.defaultDispatcher) {
            authInteractor.setPushEnabled(false)
        }

    private fun pagingUiState(networkStatusTracker: NetworkStatusTracker) = liveData<PagingState> {
        CoroutineUtils.collectLatest(actions) { action: ArticleAction ->
            if (action == ArticleAction.Idle) return@collectLatest
            // For each availability value, false does nothing and true reloads.
            CoroutineUtils.collectLatest(networkStatusTracker.availability) { isConnected: Boolean ->
                if (isConnected) {
                    // The shop is fetched before every load, so the rubrics follow the shop the
                    // server reports now, not selectedShop.
                    loadRubrics(this, fetchShop())
                }
            }
        }
    }

    private suspend fun loadRubrics(liveDataScope: LiveDataScope<PagingState>, shop: Shop?) {
        val shopId: Int? = shop?.id
        // With no shop the state becomes an empty, finished page, and the method returns before
        // loading or actions are touched.
        if (shopId == null) {
            liveDataScope.emit(PagingState.LoadedState(isEmpty = true, isEndOfPagination = true))
            return
        }
        liveDataScope.emit(PagingState.LoadingState())
        loading.value = true
        val result: Result<PagedResult<OfferShopItem>?> = withContext(CoroutineDefaults.defaultDispatcher) {
            // One request for page 1 with up to 100 rubrics in the device's language; the emitted
            // state always marks the end of pagination.
            offersInteractor.loadRubrics(shopId, Locale.getDefault().language, 1, 100)
        }
        result
            .onSuccess { page: PagedResult<OfferShopItem>? ->
                val items = page?.items
                rubrics.postValue(items)
                // isEmpty is true both for a null page and for an empty item list.
                liveDataScope.emit(PagingState.LoadedState(isEmpty = items.isNullOrEmpty(), isEndOfPagination = true))
            }
            .onFailure { e: Throwable ->
                liveDataScope.emitFailure(e)
            }
            .onComplete { _: Boolean ->
                loading.value = false
                actions.value = ArticleAction.Idle
            }
    }

    // Falls back to the default flow when there is no shop
    private suspend fun emitRubrics(collector: FlowCollector<Any?>, shop: Shop?) {
        // rubrics.value is read at call time, so the collector gets one snapshot, not later
        // updates.
        if (shop != null) {
            collector.emitAll(flowOf(rubrics.value))
            return
        }
        collector.emitAll(flowOf(null))
    }

    private fun observeShopUpdates() {
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            // Runs on the default dispatcher, hence postValue. Every permission emission requests
            // a reload, and that load fetches the shop again itself.
            shopsInteractor.observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
                .collect { selectedShop.postValue(fetchShop()); actions.value = ArticleAction.Refresh }
        }
    }

    private fun loadBusinessInfo() {
        viewModelScope.launch {
            withContext(CoroutineDefaults.defaultDispatcher) {
                // The profile's result is not used here.
                consumerInteractor.fetchUserProfile()
            }
        }
    }
}

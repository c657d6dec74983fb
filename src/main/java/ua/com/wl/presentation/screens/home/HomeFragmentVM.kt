/*
 * Builds the home screen's state. Most paged streams start from the shop emitted by
 * shopsInteractor.observePermissions and go through flatMapLatest, so a new emission cancels the
 * previous paging flow, and a null shop switches to an empty paging flow. The paging flows are
 * cached in viewModelScope, while settings, city and business info are exposed as LiveData.
 * Property initializers and the two init blocks run in declaration order at construction, which
 * starts the social project and profile loads. The cart and booking methods look up the shop once
 * through fetchPermissions instead of observing it.
 */
package ua.com.wl.presentation.screens.home

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import app.repository.AuthRepository
import app.repository.ExchangeRepository as CartInteractor
import app.repository.ShopRepository
import app.repository.ProjectRepository as NewsFeedInteractor
import app.repository.OffersRepository as OffersInteractor
import app.repository.PromoRepository as PromotionsInteractor
import app.repository.ApiService
import app.repository.SocialProjectsRepository as SocialProjectInteractor
import app.repository.TransactionsRepository as UserCouponsInteractor


import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import util.CursorUtil

import app.shop.model.Shop

import charity.CharityItem as SocialProject

import paging.PagingState

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext as liveDataContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.utils.DateFormatter
import ua.com.wl.presentation.screens.home.TypedPagingFlows as PagingDataUtils

class HomeFragmentVM(
    application: Application,
    couponsInteractor: UserCouponsInteractor,
    newsFeedInteractor: NewsFeedInteractor,
    promotionsInteractor: PromotionsInteractor,
    internal val configurator: Configurator,
    internal val cartInteractor: CartInteractor,
    internal val shopsInteractor: ApiService,
    private val offersInteractor: OffersInteractor,
    internal val consumerInteractor: ShopRepository,
    internal val authInteractor: AuthRepository,
    private val socialProjectInteractor: SocialProjectInteractor,
    businessDataStore: BusinessDataStore
) : StatelessFragmentViewModel(application) {

    /**
     * Read once at construction, so the discount and cashback checks below compare against this
     * snapshot, not a fresh configurator value.
     */
    val template = configurator.template()

    val loadingState = MutableLiveData(false)

    /**
     * Collected through asLiveData with liveDataContext, so the flow runs while the LiveData is
     * observed instead of being held by cachedIn.
     */
    val shopChainsLiveData = shopsInteractor
        .observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
        .flatMapLatest { shopChain ->
            if (shopChain != null) {
                // Switches to offers of the emitted shop, passing -1 and 1 with the shared paging
                // config.
                offersInteractor.pagedOffers(OffersSource.SHOP, shopChain.shopId, -1, 1, CursorUtil.pagingConfig())
            } else {
                PagingDataUtils.emptyPagingFlow()
            }
        }
        .asLiveData(liveDataContext)

    val consumerLiveData = consumerInteractor.observeSettings().asLiveData(liveDataContext)

    val offersLiveData = consumerInteractor.observeCurrentCity().asLiveData(liveDataContext)

    val businessDataLiveData = businessDataStore.businessInfo().asLiveData(liveDataContext)

    /**
     * cachedIn keeps one paged result in viewModelScope, so a re-collecting screen gets the loaded
     * pages instead of a new load.
     */
    val newsFeedFlow = shopsInteractor.observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
        .flatMapLatest {
            if (it != null) {
                newsFeedInteractor.pagedProjects(null, it.shopId, -1, 1, CursorUtil.pagingConfig())
            } else {
                PagingDataUtils.emptyPagingFlow()
            }
        }
        .cachedIn(viewModelScope)

    val promotionsFlow = shopsInteractor.observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
        .flatMapLatest {
            if (it != null) {
                promotionsInteractor.pagedPromos(PromoSource.SHOP, it.shopId, null, null, null, null, PromoOrderBy.PERCENT_DESC, -1, 1, CursorUtil.pagingConfig())
            } else {
                PagingDataUtils.emptyPagingFlow()
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Needs a shop and either the RETAIL template or the DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS
     * flag, which defaults to false. For a shop with id 5, a non-retail template and the flag
     * unset, this emits an empty paging flow.
     */
    val discountPromosFlow = shopsInteractor
        .observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
        .flatMapLatest { shopChain ->
            if (shopChain != null &&
                (template == Template.RETAIL ||
                        configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false))
            ) {
                promotionsInteractor.pagedPromos(
                    PromoSource.SHOP, shopChain.shopId, null, null, null,
                    PromoOverallType.DISCOUNT,
                    PromoOrderBy.PERCENT_DESC,
                    -1, 1, CursorUtil.pagingConfig()
                )
            } else {
                PagingDataUtils.emptyPagingFlow()
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Uses observePermissions(false, false), unlike the configured flags above, and nests a second
     * flatMapLatest over business info. A change of either the shop or the business info restarts
     * the cashback paging.
     */
    val cashBackPromosPagingData = shopsInteractor
        .observePermissions(false, false)
        .flatMapLatest { shopChain ->
            businessDataLiveData.asFlow().flatMapLatest { businessInfo ->
                val showCashBackAndDiscountPromoSwitchOn = shopChain?.shopId != null &&
                        (template == Template.RETAIL ||
                                configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false)) &&
                        businessInfo.promotion
                // Adds businessInfo.promotion to the discount conditions. For a RETAIL template,
                // shop id 5 and promotion false, this stays empty until business info emits
                // promotion true.
                if (showCashBackAndDiscountPromoSwitchOn) {
                    promotionsInteractor.pagedPromos(
                        PromoSource.SHOP, shopChain?.shopId, null, null, null,
                        PromoOverallType.CASH_BACK,
                        PromoOrderBy.PERCENT_DESC,
                        -1, 1, CursorUtil.pagingConfig()
                    )
                } else {
                    PagingDataUtils.emptyPagingFlow()
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Loads promos of every overall type ordered by PERCENT_DESC, like promotionsFlow, but with
     * both permission flags false.
     */
    val couponsFlow = shopsInteractor
        .observePermissions(false, false)
        .flatMapLatest {
            if (it != null) {
                promotionsInteractor.pagedPromos(
                    PromoSource.SHOP, it.shopId, null, null, null, null,
                    PromoOrderBy.PERCENT_DESC,
                    -1, 1, CursorUtil.pagingConfig()
                )
            } else {
                PagingDataUtils.emptyPagingFlow()
            }
        }
        .cachedIn(viewModelScope)

    /**
     * The emitted city only acts as a trigger: each emission restarts the paged transactions,
     * which are loaded without the city value.
     */
    val newsFeedLiveData = consumerInteractor.observeCurrentCity()
        .flatMapLatest {
            couponsInteractor.pagedTransactions(-1, 1, CursorUtil.pagingConfig())
        }
        .cachedIn(viewModelScope)

    private val _socialProjects = MutableLiveData<List<SocialProject>>()

    /**
     * Exposes the same mutable instance, so callers holding it can also set values.
     */
    val socialProjects = _socialProjects

    /**
     * Runs when this class is created; the value is set only on success, so a failed load leaves
     * it unset.
     */
    init {
        loadSocialProjects()
    }

    val businessInfoFlow = MutableStateFlow<PagingState>(PagingState.IdleState)

    /**
     * A separate init placed after businessInfoFlow, because initializers and init blocks run in
     * textual order.
     */
    init {
        loadBusinessInfo()
    }

    /**
     * One-shot lookup: block runs only when the fetch succeeds with a non-null shop chain. Its
     * Result is discarded, and a failed fetch does nothing.
     */
    internal suspend fun fetchCurrentShopId(block: suspend (Int) -> Result<Unit>) {
        shopsInteractor.fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
            .onSuccess { shopChain -> shopChain?.let { block(it.shopId) } }
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // Fire-and-forget in viewModelScope, so the call is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // The decrement calls cartInteractor.convertAmount with the shop id found by the
            // lookup.
            fetchCurrentShopId { shopId ->
                cartInteractor.convertAmount(shopId, offerId, offerWeight)
            }
        }
    }

    /**
     * The same shop lookup as decrement; IncOfferPreOrderCounterAction previews the added unit.
     */
    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // Passing this lets the action reach the internal members such as fetchCurrentShopId and
        // cartInteractor.
        viewModelScope.launch(block = IncOfferPreOrderCounterAction(this, offerId, offerWeight))
    }

    /**
     * A guest (signed in without registration) gets the first city as the current one.
     */
    fun getShopWhenLoginWithoutRegistration() {
        viewModelScope.launch(block = GetShopWhenLoginWithoutRegistration(this))
    }

    /**
     * Returns the clearCache result, or null when it fails.
     */
    suspend fun fetchRank() = consumerInteractor.clearCache().getOrNull()

    override fun onResume() {
        // Refetches the QR code on every resume, not only on the first.
        loadQrCode()
    }

    suspend fun updateBookingParams(timeFrom: String) {
        // Without a resolvable shop, nothing is updated or saved.
        val shop = fetchShop() ?: return
        // Dates the booking for today in yyyy-MM-dd. guestsCount is a string: a minGuestsCount of
        // 4 gives "4", and a missing configuration gives "1".
        val bookingParams = BookingParams(
            date = DateFormatter.currentDayFormat("yyyy-MM-dd", null),
            timeFrom = timeFrom,
            guestsCount = (shop.permissions?.reservationConfiguration?.minGuestsCount ?: 1).toString(),
            isSingleTable = true
        )
        // applies the booking params to the shop before it is saved
        shop.status = bookingParams
        shopsInteractor.updateShop(shop)
    }

    /**
     * Two sequential calls; null when either fails or when permissions return no shop chain.
     */
    internal suspend fun fetchShop(): Shop? {
        val shopChain = shopsInteractor
            .fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
            .getOrNull() ?: return null
        return shopsInteractor.fetchShopById(shopChain.shopId).getOrNull()
    }

    private fun loadSocialProjects() {
        viewModelScope.launch {
            // Requests page 1 with up to 50 items and a null first argument. A successful but null
            // response sets the value to null.
            socialProjectInteractor.getSocialProjects(null, SocialProjectStatus.ACTIVE_AND_FINISHED_AND_FINISHED_MANUALLY, 1, 50)
                .onSuccess { _socialProjects.value = it?.items }
        }
    }

    private fun loadBusinessInfo() {
        viewModelScope.launch {
            // The result is not kept here; only the fetch is triggered.
            consumerInteractor.fetchUserProfile()
        }
    }

    private fun loadQrCode() {
        viewModelScope.launch {
            consumerInteractor.fetchQrCode()
        }
    }
}

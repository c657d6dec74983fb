package ua.com.wl.presentation.screens.home

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import com.google.android.play.core.assetpacks.c1_2

import app.repository.AuthRepository
import interactors.CartInteractor
import app.repository.ShopRepository
import interactors.NewsFeedInteractor
import interactors.OffersInteractor
import interactors.PromotionsInteractor
import app.repository.ApiService
import interactors.SocialProjectInteractor
import interactors.UserCouponsInteractor

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import util.CursorUtil

import app.shop.model.Shop

import socialprojects.SocialProject

import paging.PagingState

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.liveDataContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.utils.DateFormatter
import ua.com.wl.utils.PagingDataUtils

class HomeFragmentVM(
    application: Application,
    couponsInteractor: UserCouponsInteractor,
    newsFeedInteractor: NewsFeedInteractor,
    promotionsInteractor: PromotionsInteractor,
    private val configurator: Configurator,
    private val cartInteractor: CartInteractor,
    private val shopsInteractor: ApiService,
    private val offersInteractor: OffersInteractor,
    private val consumerInteractor: ShopRepository,
    private val authInteractor: AuthRepository,
    private val socialProjectInteractor: SocialProjectInteractor,
    businessDataStore: BusinessDataStore
) : StatelessFragmentViewModel(application) {

    val template = configurator.template()

    val loadingState = MutableLiveData(false)

    val shopChainsLiveData = shopsInteractor
        .currentShopFlow(configurator.isChainMode(), configurator.isLocationMode())
        .flatMapLatest { shopChain ->
            if (shopChain?.isOpenedNow == true) {
                offersInteractor.offersPagingData(shopChain.shopId, null)
            } else {
                PagingDataUtils.empty()
            }
        }
        .asLiveData(liveDataContext())

    val consumerLiveData = consumerInteractor.consumerFlow().asLiveData(liveDataContext())

    val offersLiveData = consumerInteractor.offersFlow().asLiveData(liveDataContext())

    val businessDataLiveData = businessDataStore.data().asLiveData(liveDataContext())

    val newsFeedFlow = shopsInteractor.currentShopFlow(configurator.isChainMode(), configurator.isLocationMode())
        .flatMapLatest {
            if (it != null) {
                // cachedIn keeps loaded pages in the ViewModel scope so collectors can re-attach
                // without reloading. A new current shop replaces the stream through flatMapLatest.
                newsFeedInteractor.newsPagingData(shopId = it.shopId, category = null).cachedIn(viewModelScope)
            } else {
                PagingDataUtils.empty()
            }
        }

    val promotionsFlow = shopsInteractor.currentShopFlow(configurator.isChainMode(), configurator.isLocationMode())
        .flatMapLatest {
            if (it != null) {
                offersInteractor.promoOffersPagingData(it.shopId).cachedIn(viewModelScope)
            } else {
                PagingDataUtils.empty()
            }
        }

    val discountPromosFlow = shopsInteractor
        .currentShopFlow(configurator.isChainMode(), configurator.isLocationMode())
        .flatMapLatest { shopChain ->
            if (shopChain != null &&
                (template == Template.RETAIL ||
                        configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false))
            ) {
                promotionsInteractor.promotionsPagingData(
                    source = PromoSource.SHOP,
                    sourceId = shopChain.shopId,
                    overallType = PromoOverallType.DISCOUNT,
                    orderBy = PromoOrderBy.PERCENT_DESC,
                    pageSize = CursorUtil.pageSize()
                ).cachedIn(viewModelScope)
            } else {
                PagingDataUtils.empty()
            }
        }

    /**
     * Rebuilt whenever the current shop or the business data emits, and the previous paging stream
     * is cancelled. Cashback promos show only if there is a shop, the template is RETAIL or the
     * config flag is on, and the business info has cashback enabled. Unlike the other shop flows,
     * this one passes false, false for chain and location mode.
     */
    val cashBackPromosPagingData = shopsInteractor
        .currentShopFlow(false, false)
        .flatMapLatest { shopChain ->
            businessDataLiveData.asFlow().flatMapLatest { businessInfo ->
                val showCashBackAndDiscountPromoSwitchOn = shopChain?.shopId != null &&
                        (template == Template.RETAIL ||
                                configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false)) &&
                        businessInfo.isCashBackEnabled()
                if (showCashBackAndDiscountPromoSwitchOn) {
                    promotionsInteractor.promotionsPagingData(
                        source = PromoSource.SHOP,
                        sourceId = shopChain?.shopId,
                        overallType = PromoOverallType.CASH_BACK,
                        orderBy = PromoOrderBy.PERCENT_DESC,
                        pageSize = CursorUtil.pageSize()
                    ).cachedIn(viewModelScope)
                } else {
                    PagingDataUtils.empty()
                }
            }
        }

    val couponsFlow = shopsInteractor
        .currentShopFlow(false, false)
        .flatMapLatest {
            if (it != null) {
                promotionsInteractor.promotionsPagingData(
                    source = PromoSource.SHOP,
                    sourceId = it.shopId,
                    orderBy = PromoOrderBy.PERCENT_DESC,
                    pageSize = CursorUtil.pageSize()
                ).cachedIn(viewModelScope)
            } else {
                PagingDataUtils.empty()
            }
        }

    /**
     * Coupon paging restarts from scratch on every consumer change.
     */
    val newsFeedLiveData = consumerInteractor.consumerChangesFlow()
        .flatMapLatest {
            couponsInteractor.couponsPagingData().cachedIn(viewModelScope)
        }

    private val _socialProjects = MutableLiveData<List<SocialProject>>()

    val socialProjects = _socialProjects

    /**
     * Kotlin runs initializers in declaration order. _socialProjects is declared above this block,
     * so it exists before loadSocialProjects writes to it.
     */
    init {
        loadSocialProjects()
    }

    /**
     * This must stay above the init block below, otherwise loadBusinessInfo would write to a
     * property that has not been initialized yet.
     */
    val businessInfoFlow = MutableStateFlow<PagingState<BusinessInfo>>(PagingState.IdleState)

    init {
        loadBusinessInfo()
    }

    /**
     * The block runs only when the current shop lookup succeeds and returns a shop. A failure or a
     * null shop silently does nothing.
     */
    private suspend fun fetchCurrentShopId(block: suspend (Int) -> Result<Unit>) {
        shopsInteractor.getCurrentShop(configurator.isChainMode(), configurator.isLocationMode())
            .onSuccess { shopChain -> shopChain?.let { block(it.shopId) } }
    }

    /**
     * This is fire-and-forget: the result of convertAmount is discarded.
     */
    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch {
            fetchCurrentShopId { shopId ->
                cartInteractor.convertAmount(shopId, offerId, offerWeight)
            }
        }
    }

    /**
     * Returns null if clearing the cache fails.
     */
    suspend fun fetchRank() = consumerInteractor.clearCache().dataOrNull()

    /**
     * The QR code is refreshed on every resume, not only on the first one.
     */
    override fun onResume() {
        loadQrCode()
    }

    /**
     * Returns without saving if the shop cannot be fetched. The date is today, and guestsCount
     * falls back to "1" when the shop has no minimum guests count, e.g. minGuestsCount = 4 gives
     * "4".
     */
    suspend fun updateBookingParams(timeFrom: String) {
        val shop = fetchShop() ?: return
        val bookingParams = BookingParams(
            date = DateFormatter.format(Date(DateFormatter.now().timeInMillis)),
            timeFrom = timeFrom,
            guestsCount = (shop.permissions?.reservationConfiguration?.minGuestsCount ?: 1).toString(),
            isSingleTable = true
        )
        // applies the booking params to the shop before it is saved
        c1_2.M1(shop, bookingParams)
        shopsInteractor.updateShop(shop)
    }

    /**
     * Returns null if either the current shop lookup or the fetch by id fails.
     */
    private suspend fun fetchShop(): Shop? {
        val shopChain = shopsInteractor
            .getCurrentShop(configurator.isChainMode(), configurator.isLocationMode())
            .dataOrNull() ?: return null
        return shopsInteractor.fetchShopById(shopChain.shopId).dataOrNull()
    }

    private fun loadSocialProjects() {
        viewModelScope.launch {
            // On failure the LiveData keeps its previous value, which is unset on first load.
            socialProjectInteractor.socialProjects().onSuccess { _socialProjects.value = it }
        }
    }

    private fun loadBusinessInfo() {
        viewModelScope.launch {
            // The state stays IdleState until loadBusinessInfo returns.
            businessInfoFlow.value = authInteractor.loadBusinessInfo()
        }
    }

    private fun loadQrCode() {
        viewModelScope.launch {
            consumerInteractor.refreshQrCode()
        }
    }
}

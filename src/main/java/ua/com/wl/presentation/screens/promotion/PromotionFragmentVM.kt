/*
 * Backs a promotion screen whose promotion, shop and optional rubric ids come from the fragment's
 * extras. Setting loadState to Initial or Refresh makes uiState fetch the promotion, publish it
 * through promotion and emit loading, empty or error results. offersFlow pages the shop's offers
 * for that promotion and restarts its paging whenever the observed permissions change. fetchShop
 * looks up the permitted shop on demand. The inc and dec methods hand offer changes to small
 * helper classes that call cartInteractor with this screen's shopId.
 */
package ua.com.wl.presentation.screens.promotion

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import paging.PagingState
import app.promotion.Promotion
import app.repository.ExchangeRepository
import app.repository.OffersRepository
import app.repository.PromoRepository
import app.repository.ApiService as ShopsRepository
import app.shop.model.Shop
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.emptyPagingFlow
import util.CursorUtil

class PromotionFragmentVM(
    extras: Bundle,
    application: Application,
    internal val cartInteractor: ExchangeRepository,
    private val configurator: Configurator,
    private val shopsInteractor: ShopsRepository,
    private val offersInteractor: OffersRepository,
    private val promotionsInteractor: PromoRepository,
    businessDataStore: BusinessDataStore,
    private val analytics: AnalyticsTracker
) : StatelessFragmentViewModel(application) {

    val businessData = businessDataStore.businessInfo().asLiveData(viewModelMainContext)

    /**
     * Bundle.getInt returns 0 when the key is missing, so a screen opened without promotion_id
     * uses promotion 0.
     */
    private val promotionId = extras.getInt("promotion_id")

    /**
     * A missing shop_id also reads as 0, and offersFlow treats 0 as "no shop given".
     */
    internal val shopId = extras.getInt("shop_id")
    /**
     * containsKey keeps a missing rubric as null instead of getInt's default 0, and that null
     * reaches the offer search.
     */
    private val rubricId = if (extras.containsKey("rubric_id")) {
        extras.getInt("rubric_id")
    } else {
        null
    }

    val shopState = MutableStateFlow<PagingState>(PagingState.IdleState)

    /**
     * Because it starts at Initial, the promotion loads as soon as uiState is first observed.
     * Setting Refresh reloads it, and any other action is ignored.
     */
    val loadState = MutableStateFlow<ArticleAction>(ArticleAction.Initial)
    val uiState = liveData<PagingResult<Unit>>(viewModelContext) {
        loadState.collect { state ->
            when (state) {
                is ArticleAction.Initial -> loadPromotion(false)
                is ArticleAction.Refresh -> loadPromotion(true)
                else -> Unit
            }
        }
    }

    val promotion = MutableLiveData<Promotion>()

    // Without an explicit shop id the offers of the currently observed shop are shown
    val offersFlow = shopsInteractor
        .observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
        .flatMapLatest {
            // For example, with no shop_id and permissions carrying shopId 7, shop 7 is searched.
            // Null permissions give an empty paging flow.
            val sourceId = if (shopId == 0) it?.shopId else shopId
            when (sourceId) {
                null -> emptyPagingFlow()
                else -> offersInteractor.pagedSearchOffers(
                    OffersSource.SHOP,
                    sourceId,
                    promotionId,
                    rubricId,
                    null, 1, CursorUtil.pagingConfig()
                ).cachedIn(viewModelScope)
            }
        }
        .cachedIn(viewModelScope)

    /**
     * flag is emitted before the fetch. It is true for Refresh and false for Initial, so observers
     * can tell a reload from a first load.
     */
    private suspend fun LiveDataScope<PagingResult<Unit>>.loadPromotion(flag: Boolean) {
        emitBoolean(flag)
        // Only the fetch moves to the default dispatcher. withContext returns to the liveData
        // scope, so the emits below run there.
        withContext(CoroutineDefaults.defaultDispatcher) {
            promotionsInteractor.getPromo(promotionId)
        }
            .onComplete {
                emitLoading()
            }
            .onSuccess {
                // Analytics is tracked only for a non-null promotion, but promotion is set to the
                // result either way.
                if (it != null) {
                    analytics.trackPromotion(it.promotionId, shopId)
                }
                promotion.setValueOnMain(it)
                emitEmpty()
            }
            .onFailure {
                emitError(it)
            }
            .onComplete {
                // loadState is moved off the action that started this load before the last result
                // is emitted again.
                loadState.setIdle()
                emitLastValue()
            }
    }

    /**
     * Permissions are fetched again here instead of being read from offersFlow's observed stream.
     * A failed or empty permissions result, or a failed shop lookup, gives null.
     */
    suspend fun fetchShop(): Shop? {
        val retShopId: Int? =  shopsInteractor.fetchPermissions(
            configurator.isShopChainSupported(),
            configurator.isPendingShopAllowed()
        ).getOrNull()?.shopId
        return retShopId?.let { shopsInteractor.fetchShopById(it).getOrNull() }
    }

    /** One more of the offer in the pre-order cart of this screen's shop. */
    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // The call is launched in viewModelScope on the default dispatcher. Callers therefore
        // don't wait for it, and it is cancelled when the view model is cleared.
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) { IncOfferPreOrderCounter(this@PromotionFragmentVM, offerId, offerWeight)() }
    }

    /** One less of the offer in the pre-order cart of this screen's shop. */
    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // This runs the same way as the increment, on the default dispatcher in viewModelScope.
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) { DecOfferPreOrderCounter(this@PromotionFragmentVM, offerId, offerWeight)() }
    }
}

package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.promotion.Promotion
import app.repository.PromoRepository
import app.shop.model.Shop
import app.repository.ApiService
import app.shop.model.ShopChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import paging.PagingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.emptyPagingFlow
import util.CursorUtil

class PromotionsFragmentVM(
    application: Application,
    private val shopsInteractor: ApiService,
    private val promotionsInteractor: PromoRepository,
    private val configurator: Configurator
) : StatelessFragmentViewModel(application) {
    var shopUpdatesJob: Job? = null
    private var filterJob: Job? = null
    private val filterState = MutableStateFlow(PromotionsFilter())

    /** The promotions of the filter's shop, the list the screen shows; a new filter restarts it. */
    val pagingData = filterState.transformLatest { PromoSourceFlow()(this, it) }

    /** The list's load state (its progress, error and empty stubs), as the screen reads it from its adapter. */
    val listState = MutableStateFlow<PagingState>(PagingState.IdleState)

    /**
     * Each create (re)starts the one shop observer, kept in shopUpdatesJob.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observeShopUpdates()
    }

    private fun observeShopUpdates() {
        // Each current shop change resets the filter to that shop's (type and order back to defaults).
        shopUpdatesJob?.cancel()
        shopUpdatesJob = viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
                .collectLatest { ShopUpdateCollector()(it) }
        }
    }

    private inner class ShopUpdateCollector {
        /**
         * A null shop gives a filter with a null shopId, which PromoSourceFlow turns into the
         * empty flow.
         */
        suspend operator fun invoke(shop: ShopChain?) {
            filterState.value = PromotionsFilter(shop?.shopId)
        }
    }

    private inner class ApplyFilterBlock(
        private val filter: PromotionsFilter
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            filterState.value = filter
        }
    }

    /** The filter screen's result: each call cancels a pending one, so the latest filter wins. */
    fun applyFilter(filter: PromotionsFilter) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch { ApplyFilterBlock(filter)(this) }
    }

    suspend fun fetchShop(): Shop? {
        val shopId = shopsInteractor.fetchPermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
            .getOrNull()?.shopId ?: return null
        return shopsInteractor.observeShop(shopId).first()
    }

    // Without a shop only the empty flow is emitted; with one, the empty flow
    // is followed by the shop's promotions.
    inner class PromoSourceFlow {
        suspend operator fun invoke(
            flowCollector: FlowCollector<PagingData<Promotion>>, filter: PromotionsFilter
        ) {
            // With a shop, the empty page goes first so old promotions clear before the shop's
            // pages load.
            flowCollector.emitAll(
                when (val shopId = filter.shopId) {
                    null -> emptyPagingFlow()
                    else -> flowOf(
                        emptyPagingFlow(),
                        promotionsInteractor.pagedPromos(
                            PromoSource.SHOP,
                            shopId,
                            promoTypeOrNull(filter.promoType),
                            mappedType(filter.promoType),
                            null,
                            null,
                            filter.promoOrderBy,
                            -1, 1,
                            CursorUtil.pagingConfig()
                        ).cachedIn(viewModelScope)
                    ).flattenConcat()
                }
            )
        }

        // Category types are not passed as the plain type, only as the combined one.
        private fun promoTypeOrNull(promoType: PromoType?): PromoType? {
            return promoType.takeUnless {
                it === PromoType.CATEGORY_DISCOUNT || it === PromoType.CATEGORY_CASH_BACK
            }
        }

        /**
         * Only the two category types map to a combined type; all others, including null, give
         * null.
         */
        private fun mappedType(promoType: PromoType?): PromoType? {
            return when (promoType) {
                PromoType.CATEGORY_DISCOUNT -> PromoType.CATEGORY_DISCOUNT_AND_CATEGORY_TREE_DISCOUNT
                PromoType.CATEGORY_CASH_BACK -> PromoType.CATEGORY_CASH_BACK_AND_CATEGORY_TREE_CASH_BACK
                else -> null
            }
        }
    }
}

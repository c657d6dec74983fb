/*
 * Keeps the paged promotions of one shop in step with a filter state flow. On creation, each
 * observed current shop resets the filter to that shop, and applyFilter later replaces its shop,
 * type and order. With no shop the list stays empty.
 */
package ua.com.wl.presentation.screens.promotions_retail

import android.app.Application
import androidx.lifecycle.LifecycleOwner as t_2
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Job as a2_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import paging.PagingState
import ua.com.wl.utils.defaultPagingConfig
import app.repository.ApiService
import app.repository.PromoRepository
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.presentation.screens.promotions_retail.filter_retail.PromotionsRetailFilter
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.PagingDataUtils
import ua.com.wl.utils.emptyPagingFlow

abstract class AbsPromotionsFragmentVM(
    application: Application,
    private val shopsInteractor: ApiService,
    private val promotionsInteractor: PromoRepository,
    private val configurator: Configurator,
) : StatelessFragmentViewModel(application) {

    val filterState = MutableStateFlow(PromotionsRetailFilter())
    val shopState = MutableStateFlow<PagingState>(PagingState.IdleState)

    /**
     * transformLatest drops the previous filter's paging flow as soon as a new filter arrives, so
     * only the latest shop's pages reach collectors.
     */
    val filteredPromotions = filterState
        .transformLatest { f ->
            val shopId = f.shopId
            if (shopId == null) emitAll(emptyPagingFlow())
            else emitAll(
                // the empty paging flow goes first, then the shop's promotions
                flowOf(
                    emptyPagingFlow(),
                    promotionsInteractor.pagedPromos(
                        PromoSource.SHOP,
                        shopId,
                        null, null, null,
                        f.overallType,
                        f.promoOrderBy,
                        -1, 1,
                        defaultPagingConfig()
                    ).cachedIn(viewModelScope)
                ).flattenConcat()
            )
        }

    /**
     * Subclasses may override this; the default sets only the shop id and leaves the other fields
     * at their constructor defaults.
     */
    protected open fun filterForShop(shopId: Int?) = PromotionsRetailFilter(shopId)

    protected var filterJob: a2_2? = null
    fun applyFilter(filter: PromotionsRetailFilter) {
        // Cancelling the earlier job drops an update that has not run yet, so the last call wins.
        filterJob?.cancel(null)
        filterJob = viewModelScope.launch {
            // copy keeps any further fields of the current filter and replaces only its first
            // three.
            filterState.value = filterState.value.copy(
                filter.shopId,
                filter.overallType,
                filter.promoOrderBy
            )
        }
    }

    /**
     * Returns null instead of throwing when the permissions fetch fails.
     */
    suspend fun fetchCurrentShop() = shopsInteractor.fetchPermissions(false, false).getOrNull()

    override fun onCreate(owner: t_2) {
        super.onCreate(owner)
        // Each emitted shop replaces the whole filter, discarding any type or order set through
        // applyFilter.
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.observePermissions(
                configurator.isShopChainSupported(), configurator.isPendingShopAllowed()
            )
                .collectLatest { currentShop -> filterState.value = filterForShop(currentShop?.shopId) }
        }
    }
}

package ua.com.wl.presentation.screens.city_selector

import android.app.Application
import android.os.Bundle
import util.CursorUtil
import androidx.paging.cachedIn
import paging.PagingResult
import paging.PagingState
import flow.setData
import flow.setError
import flow.setFalse
import com.google.android.play.core.assetpacks.c1_2
import app.repository.ShopRepository
import app.repository.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import app.repository2.CitiesInteractor
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults
import profile.request.profileRequest

internal class CitySelectorFragmentVM(
    extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService,
    private val consumerInteractor: ShopRepository
) : StatelessFragmentViewModel(application) {

    private val pagingState = MutableStateFlow(PagingState.IdleState)
    private val resultState = MutableStateFlow<PagingResult?>(PagingResult.ResetResult)

    /**
     * cachedIn lets collectors share one paging stream instead of restarting the query on each
     * collection.
     */
    val pagedShops = CitiesInteractor.pagingFlow(
        shopsInteractor,
        extras.getBoolean(PARAM_SHOP_ONLY_UPDATE),
        CursorUtil.defaultPagingConfig(),
        PAGE_SIZE
    ).cachedIn(CursorUtil.viewModelScope(this))

    private suspend fun fetchShops(cityId: Int) {
        c1_2.N1(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.fetchShops(
                cityId,
                pendingAllowed = configurator.isPendingShopAllowed(),
                pageSize = PAGE_SIZE,
                query = null,
                latitude = null,
                longitude = null,
                forceRefresh = true
            )
        }.onSuccess { page ->
            // A city with exactly one shop gets that shop selected right away
            val shop = page?.items?.singleOrNull()
            // singleOrNull is null for an empty page, a null page or two or more shops, so the
            // user picks a shop from the list.
            if (shop == null) {
                resultState.setData(null)
            } else {
                c1_2.F0(CursorUtil.viewModelScope(this@CitySelectorFragmentVM)) { loadShop(shop.id) }
            }
        }.onFailure { resultState.setError(it) }

    }

    private suspend fun loadShop(id: Int) {
        c1_2.N1(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.fetchShopSchedule(id)
        }.onSuccessSuspend { shopWithSchedule ->
            c1_2.F0(CursorUtil.viewModelScope(this@CitySelectorFragmentVM)) { shopWithSchedule?.let { markShopAsCurrent(it.id) } }
        }.onFailureSuspend { resultState.setError(it) }
    }

    internal suspend fun markShopAsCurrent(id: Int) {
        shopsInteractor.fetchSelectionCriteria(
            id,
            shopChainSupported = configurator.isShopChainSupported(),
            pendingShopAllowed = configurator.isPendingShopAllowed()
        )
        // The result is published only after the selection criteria fetch has returned.
        resultState.setData(null)
    }

    internal suspend fun updateProfile(cityId: Int) {
        // Reset before the request so earlier data or errors are not read as this call's outcome.
        resultState.setFalse()
        c1_2.N1(CoroutineDefaults.defaultDispatcher) {
            consumerInteractor.submitBooking(profileRequest {
                city = cityId
            })
        }.onSuccess {
            // If the response carries no city id, neither branch runs and resultState stays false.
            it?.city?.id?.let { id ->
                when (configurator.isShopChainSupported()) {
                    false -> c1_2.F0(CursorUtil.viewModelScope(this@CitySelectorFragmentVM)) { fetchShops(id) }
                    true -> resultState.setData(null)
                }
            }
        }.onFailure { resultState.setError(it) }
    }

    companion object {
        internal const val PARAM_SHOP_ONLY_UPDATE = "only_update"
        /**
         * Two is the smallest page that tells one shop apart from several, so fetchShops can
         * auto-select a lone shop after a single request.
         */
        private const val PAGE_SIZE = 2
    }
}

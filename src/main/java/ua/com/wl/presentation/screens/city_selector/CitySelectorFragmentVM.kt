/*
 * Backs a city picker by exposing paged city data cached in the view model's scope and handling
 * the user's choice. Choosing a city runs a chain: updateProfile, then fetchShops, then loadShop,
 * then markShopAsCurrent. updateProfile stores the city on the profile. Unless shop chains are
 * supported, the city's shops are then searched. If exactly one shop comes back, its schedule is
 * loaded and it is marked current. Each request runs on the default dispatcher, and the next step
 * is launched in the view model's scope. resultState is the shared outcome that the steps set to
 * data or to an error.
 */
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ShopRepository
import app.repository.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults
import profile.profileRequest

internal class CitySelectorFragmentVM(
    extras: Bundle,
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService,
    private val consumerInteractor: ShopRepository
) : StatelessFragmentViewModel(application) {

    val pagingState = MutableStateFlow<PagingState>(PagingState.IdleState)
    /**
     * Starts as ResetResult. updateProfile sets it to false, then a step sets it to null data on
     * completion or to the thrown error.
     */
    private val resultState = MutableStateFlow<PagingResult<Unit?>?>(PagingResult.ResetResult)

    /**
     * The only_update extra and the fixed 1 go straight to getCitiesPagingData. cachedIn keeps
     * loaded pages alive in the view model scope, so collectors reuse them.
     */
    val pagedShops = shopsInteractor.getCitiesPagingData(
        extras.getBoolean(PARAM_SHOP_ONLY_UPDATE),
        1,
        CursorUtil.defaultPagingConfig()
    ).cachedIn(CursorUtil.viewModelScope(this))

    private suspend fun fetchShops(cityId: Int) {
        withContext(CoroutineDefaults.defaultDispatcher) {
            // isOpen follows whether pending shops are allowed. With PAGE_SIZE 2, one page is
            // enough to tell one shop from several.
            shopsInteractor.searchShopsFiltered(
                cityId,
                isOpen = configurator.isPendingShopAllowed(),
                pageSize = PAGE_SIZE,
                query = null,
                sort = null,
                filter = null,
                hasDelivery = false
            )
        }.onSuccess { page ->
            // A city with exactly one shop gets that shop selected right away
            val shop = page?.items?.singleOrNull()?.shop
            // No shop, or a page of two, ends the selection with no shop chosen.
            if (shop == null) {
                resultState.setData(null)
            } else {
                CursorUtil.viewModelScope(this@CitySelectorFragmentVM).launch { loadShop(shop.id) }
            }
        }.onFailure { resultState.setError(it) }

    }

    private suspend fun loadShop(id: Int) {
        withContext(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.fetchShopSchedule(id)
        }.onSuccess { shopWithSchedule ->
            CursorUtil.viewModelScope(this@CitySelectorFragmentVM).launch { shopWithSchedule?.let { markShopAsCurrent(it.id) } }
        }.onFailure { resultState.setError(it) }
    }

    internal suspend fun markShopAsCurrent(id: Int) {
        // The call's returned value is not read here. Finishing the call is what leads to setData.
        shopsInteractor.fetchRankCriteria(
            id,
            configurator.isShopChainSupported(),
            configurator.isPendingShopAllowed()
        )
        resultState.setData(null)
    }

    /** The names the fragment reads: the list's paging state, the selection's result, the cities' pages. */
    val pagingUiState get() = pagingState
    val pagingResult get() = resultState
    val pagingData get() = pagedShops

    /** The fragment's pick: the city is stored on the profile (then its shop, as updateProfile goes on). */
    internal suspend fun selectCity(cityId: Int) = updateProfile(cityId)

    internal suspend fun updateProfile(cityId: Int) {
        // Puts resultState in its false state before the request, replacing any earlier data or
        // error.
        resultState.setFalse()
        withContext(CoroutineDefaults.defaultDispatcher) {
            consumerInteractor.submitBooking(profileRequest {
                this.cityId = cityId
            })
        }.onSuccess {
            it?.city?.id?.let { id ->
                when (configurator.isShopChainSupported()) {
                    false -> CursorUtil.viewModelScope(this@CitySelectorFragmentVM).launch { fetchShops(id) }
                    true -> resultState.setData(null)
                }
            }
        }.onFailure { resultState.setError(it) }
    }

    companion object {
        internal const val PARAM_SHOP_ONLY_UPDATE = "only_update"
        /**
         * Two is the smallest size that lets singleOrNull in fetchShops separate exactly one shop
         * from more than one.
         */
        private const val PAGE_SIZE = 2
    }
}

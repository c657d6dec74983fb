/*
 * Keeps a map screen's shop list and chosen shop, both LiveData, in step with the current city id
 * and selected shop id. The city id comes from the native city observed after onCreate, or is
 * fetched when it is null. Each city or selection change cancels the running load and starts a new
 * one. A load refreshes shops through the API service under a mutex, then streams them until it is
 * cancelled.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import app.repository.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.shop.model.Shop
import app.shop.model.ShopChain
import ua.com.wl.dlp.domain.Result
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.setValueOnMain
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.CoroutineDefaults

class MapFragmentVM(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService
) : StatelessFragmentViewModel(application) {
    
    /**
     * Cancelling this job also ends the previous load's shop stream.
     */
    private var shopsJob: Job? = null
    /**
     * A new load waits here until the cancelled one leaves its locked section.
     */
    private val fetchMutex = Mutex()

    val selectedShopId = MutableStateFlow<String?>(null)
    val currentCityId = MutableStateFlow<Int?>(null)

    val selectedShop = MutableLiveData<Shop?>()

    val shops = MutableLiveData<List<Shop>?>()

    init {
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            // For each city the selected-id StateFlow replays its current value, so every city
            // change starts a fresh load.
            currentCityId.collectLatest { id ->
                selectedShopId
                    // Two non-null values count as equal, so only changes to or from null pass
                    .distinctUntilChanged { old, new -> new != null && old != null }
                    .collectLatest { shopId ->
                        shopsJob?.cancel()
                        // For selected ids null, "a", "b", null, only null, "a" and null get here,
                        // so moving between two shops does not reload. The block above only
                        // launches and returns, so collectLatest cannot cancel the load itself;
                        // the explicit cancel does.
                        shopsJob = viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
                            fetchShops(id, shopId)
                        }
                    }
            }
        }
    }

    private suspend fun fetchCurrentChainId(): Int? {
        return if (configurator.isShopChainSupported()) {
            // Null when chains are unsupported, when the cast fails, or when the result holds no
            // value.
            @Suppress("UNCHECKED_CAST") (shopsInteractor.fetchRankTable() as? Result<ShopChain>)?.getOrNull()?.chainId
        } else null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.observeNativeCity().collectLatest { city ->
                currentCityId.value = city?.id
            }
        }
    }

    fun selectShop(id: Int?) {
        // A null id, an unset list or no match all select null.
        val shop = shops.value?.firstOrNull { id != null && it.id == id }
        selectedShop.setValueOnMain(shop)
    }

    private suspend fun fetchShops(cityId: Int?, position: String?) {
        if (cityId != null) {
            // A city id of -1 loads shops without a city filter
            if (cityId == -1) getShops(position, null)
            else getShops(position, cityId)
        } else {
            // Setting currentCityId restarts the init collector with that id; if there is no city,
            // the list and selection are cleared.
            val city = shopsInteractor.fetchNativeCity().getOrNull()
            city?.id?.let { currentCityId.value = it } ?: clearShops()
        }
    }

    private fun clearShops() {
        selectedShop.setValueOnMain(null)
        shops.setValueOnMain(null)
    }

    private suspend fun getShops(shopGuid: String?, cityId: Int?) {
        fetchMutex.withLock {
            updateShops(cityId, shopGuid)
            // collectShops keeps collecting, so the lock is held until this job is cancelled.
            collectShops(cityId)
        }
    }

    private suspend fun updateShops(cityId: Int?, shopGuid: String?) {
        // The page size is 200, and the shop id is sent as the filter.
        shopsInteractor.searchShopsFiltered(cityId, fetchCurrentChainId(),
            pageSize = PagingConfig(pageSize = 200,
                prefetchDistance = 5,
                initialLoadSize = 20).pageSize,
            filter = shopGuid,
            query = null, sort = null, hasDelivery = false,
            isOpen = configurator.isPendingShopAllowed())
    }

    private suspend fun collectShops(cityId: Int?) {
        shopsInteractor.observeShops(cityId, fetchCurrentChainId(), configurator.isPendingShopAllowed())
            .onCompletion {
                // Runs when the stream ends or is cancelled, so the selection is cleared before
                // the next load.
                selectedShop.setValueOnMain(null)
            }
            .collectLatest { shops.setValueOnMain(it) }
    }
}

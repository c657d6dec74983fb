/*
 * Builds a paged, searchable list of shops in the user's native city and handles picking one. Each
 * search query waits one second, and a newer query cancels the older one. The query is then
 * combined with the observed city and, when chains are supported, the current chain id. Together
 * they open a paged shop stream cached in the view-model scope. Creating the view model launches a
 * one-off shop cleanup, and shop selection runs under a mutex.
 */
package ua.com.wl.presentation.screens.shop_selector

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import paging.PagingState
import app.repository.ApiService
import app.shop.model.ShopChain
import ua.com.wl.dlp.domain.Result
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingFlow
import ua.com.wl.utils.nullPagingFlow

@OptIn(ExperimentalCoroutinesApi::class)
class ShopSelectorFragmentVM(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService
) : StatelessFragmentViewModel(application) {

    val selectedChain = MutableStateFlow<PagingState>(PagingState.IdleState)
    val searchQueryFlow = MutableStateFlow<String?>(null)
    private val mutex = Mutex()

    /**
     * Read only when the paged stream is built, so a new value takes effect on the next query or
     * city emission.
     */
    var startId: String? = null

    /**
     * Because of flatMapLatest, a query that arrives within the one-second delay cancels the
     * pending one, so only the last query of a burst reaches the shop lookup.
     */
    val filteredShopsData = searchQueryFlow
        .flatMapLatest { query ->
            query?.let { flowOf(it).onEach { delay(1_000L) } } ?: nullPagingFlow()
        }
        .flatMapLatest { searchQuery ->
            shopsInteractor.observeNativeCity().flatMapLatest { city ->

                val chainId = fetchCurrentChainId()

                when {
                    city == null -> emptyPagingFlow()

                    // With chains enabled but no chain id available, the list stays empty.
                    configurator.isShopChainSupported && chainId == null ->
                        emptyPagingFlow()

                    else -> {
                        val chainId = fetchCurrentChainId()
                        shopsInteractor.observeShopsPaged(
                            cityId = city.id,
                            categoryId = chainId,
                            sort = "distance,-id",
                            query = searchQuery,
                            filter = startId,
                            isOpen = configurator.isPendingShopAllowed,
                            hasDelivery = false,
                            config = defaultPagingConfig()
                        ).cachedIn(viewModelScope)
                    }
                }

            }
        }

    /**
     * Returns null when chains are unsupported, when the rank table is not a Result of ShopChain,
     * or when it holds no value.
     */
    private suspend fun fetchCurrentChainId(): Int? {
        return if (configurator.isShopChainSupported) {
            @Suppress("UNCHECKED_CAST") (shopsInteractor.fetchRankTable() as? Result<ShopChain>)?.getOrNull()?.chainId
        } else {
            null
        }
    }

    init {
        viewModelScope.launch { clearShops() }
    }

    /**
     * Runs only when chains are unsupported; if the permissions call yields a value, its shopId is
     * deleted.
     */
    private suspend fun clearShops() {
        if (configurator.isShopChainSupported.not()) {
            shopsInteractor.fetchPermissions(
                configurator.isShopChainSupported,
                configurator.isPendingShopAllowed,
            ).getOrNull()?.also {
                shopsInteractor.deleteShop(it.shopId)
            }
        }
    }

    /**
     * The lock makes concurrent selections run one after another, each fetching the schedule
     * before the rank criteria.
     */
    suspend fun selectShop(shopId: Int) {
        mutex.withLock {
            shopsInteractor.fetchShopSchedule(shopId = shopId)
            shopsInteractor.fetchRankCriteria(
                shopId,
                configurator.isShopChainSupported,
                configurator.isPendingShopAllowed
            )
        }
    }
}

/*
 * Drives the main screen: on creation it checks the stored chain, the shop permissions and the
 * city profile, and sends one-off tab events through eventHolder. It also exposes the selected
 * chain's shops and the current city as LiveData. Both collectors in onCreate restart whenever
 * autoFetchFlag changes, and they only observe while it is false.
 */
package ua.com.wl.presentation.screens.main

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.ApiService
import app.repository.ExchangeRepository
import app.repository.ShopRepository
import app.shop.model.ShopChain
import app.shop.model.Chain
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.activity.StatelessActivityViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelMainContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.PagingDataUtils
import ua.com.wl.utils.nullPagingFlow

class MainActivityVM (
    application : Application,
    val configurator: Configurator,
    private val cartInteractor: ExchangeRepository,
    private val shopsInteractor: ApiService,
    private val consumerInteractor: ShopRepository
) : StatelessActivityViewModel(application){

    val eventHolder = EventHolder<MainEvent>()

    /**
     * While true, both onCreate collectors sit idle. Setting it back to false restarts them,
     * because collectLatest cancels the previous block.
     */
    val autoFetchFlag = MutableStateFlow(false)
    /**
     * Read only once, as promo, when fetchShops runs, so later changes do not repeat the search.
     */
    val pickupEnabledFlag = MutableStateFlow(false)

    @ExperimentalCoroutinesApi
    val shopsLiveData =
        shopsInteractor.observeRankSelection().flatMapLatest {
            // With no selected chain this emits nullPagingFlow instead of observing a chain.
            val chainId = it?.chainId ?: return@flatMapLatest nullPagingFlow<Chain>()
            shopsInteractor.observeChain(chainId)
        }.asLiveData(viewModelMainContext)

    val consumerLiveData = consumerInteractor.observeCurrentCity().asLiveData(viewModelMainContext)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch { fetchShops() }

        viewModelScope.launch {
            autoFetchFlag.collectLatest { autoFetch ->
                if (autoFetch.not())
                    shopsInteractor.observeRankSelection()
                        .distinctUntilChanged()
                        .collectLatest { shopChain ->
                            if (shopChain?.chainId == null && configurator.isShopChainSupported())
                                // Sent only when no chain id is selected and chains are supported.
                                // distinctUntilChanged prevents sending again for repeated equal
                                // selections.
                                eventHolder.send(MainEvent.FirstTabEvent.INSTANCE)
                        }
            }
        }

        viewModelScope.launch {
            autoFetchFlag.collectLatest { autoFetch ->
                if (autoFetch.not())
                    shopsInteractor.observePermissions(
                        configurator.isShopChainSupported(),
                        configurator.isPendingShopAllowed()
                ).onEach {
                    // onEach sits before distinctUntilChanged, so the region id is set on every
                    // emission, including duplicates.
                    cartInteractor.setRegionId(it?.shopId)
                }.distinctUntilChanged()
                    .collectLatest { shopChain ->
                    val cityId = fetchProfile()?.cityId
                    val chainId = fetchCurrentChainId()
                    // The comparator counts two lists as equal when both hold more than one shop.
                    // Sizes 3 then 5 are not re-collected, but sizes 1 then 3 are.
                    shopsInteractor.observeShops(cityId, chainId, false)
                        .distinctUntilChanged { old, new ->
                            old.size > 1 && new.size > 1
                        }
                        .collectLatest {  list ->
                            if (shopChain?.shopId == null && !configurator.isShopChainSupported() && list.size > 1)
                                // Sent when no shop is selected, chains are unsupported and more
                                // than one shop is listed.
                                eventHolder.send(MainEvent.ThirdTabEvent.INSTANCE)
                        }
                }
            }
        }
    }

    /**
     * Returns null when chains are unsupported, when the fetch fails, or when the result cannot be
     * cast to Result<ShopChain>.
     */
    private suspend fun fetchCurrentChainId() =
        if (configurator.isShopChainSupported().not()) null
        else @Suppress("UNCHECKED_CAST") (shopsInteractor.fetchRankTable() as? Result<ShopChain>)?.getOrNull()?.chainId

    private suspend fun fetchShops() {
        // The profile city comes first and the native city is the fallback. If both are null, the
        // search runs with a null city.
        val city = fetchProfile()?.cityId ?: fetchNativeCity()?.id
        withContext(CoroutineDefaults.defaultDispatcher)  {
            // The page size of 2 is enough to tell whether any shop matches.
            shopsInteractor.searchShopsFiltered(
                cityId = city,
                categoryId = fetchCurrentChainId(),
                isOpen = configurator.isPendingShopAllowed(),
                pageSize = 2,
                sort = null,
                query = null,
                filter = null,
                hasDelivery = true,
                promo = pickupEnabledFlag.value
            )
        }.onSuccess {
            // A null result or empty items sends the event. A failed search sends nothing.
            viewModelScope.launch {
                if(it == null || it.items.isEmpty())
                    eventHolder.send(MainEvent.SecondTabEvent.INSTANCE)
            }
        }
    }

    /**
     * getOrNull turns a failed fetch into null.
     */
    suspend fun fetchNativeCity(): City? = shopsInteractor.fetchNativeCity().getOrNull()

    /**
     * A failed fetch gives null, so callers read cityId through ?.
     */
    suspend fun fetchProfile() = consumerInteractor.fetchCurrentCity().getOrNull()
}

/*
 * Builds the paged shop list for this screen from a city id and a search query. In onCreate the
 * native city from the API is written into filteredCityId, and its delegate copies each new value
 * into cityIdFlow on a coroutine. pagingData restarts its inner flows whenever cityIdFlow or
 * searchQueryFlow changes, starting a new shop request each time. The result is cached in
 * viewModelScope. Until a city id is set, the list stays empty.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.ApiService
import ua.com.wl.data.properties.Configurator
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import paging.PagingState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.emptyPagingFlow
import ua.com.wl.utils.defaultPagingConfig

class ShopsFragmentVM(
    application: Application,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService,
) : StatelessFragmentViewModel(application) {

    val searchQueryFlow = MutableStateFlow<String?>(null)
    val cityIdFlow = MutableStateFlow<Int?>(null)

    val filterFlow = MutableStateFlow<PagingState>(PagingState.IdleState)

    private val filteredCityIdDelegate = FilteredCityIdDelegate(this)
    /**
     * Set by the observed native city and by the filter screen's choice; each change is
     * forwarded to cityIdFlow.
     */
    var filteredCityId: Int? by filteredCityIdDelegate

    /**
     * Holds the latest forwarding coroutine so that a newer city id cancels an older write that
     * has not run yet, and cityIdFlow cannot end on a stale value.
     */
    private var cityUpdateJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A null native city clears filteredCityId, and pagingData then shows an empty list.
        viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
            shopsInteractor.observeNativeCity()
                    .collectLatest { city -> filteredCityId = city?.id }
        }
    }

    /**
     * flatMapLatest drops the stream for the previous city once cityIdFlow emits, so only the
     * current city's pages are collected.
     */
    @ExperimentalCoroutinesApi
    val pagingData = cityIdFlow.flatMapLatest { cityId ->
        // Two non-null queries count as equal, so only a switch to or from null passes through
        searchQueryFlow.distinctUntilChanged { old, new -> new != null && old != null }
                       .flatMapLatest { query ->
                           when (cityId) {
                               // Null means no city has been chosen yet, which is different from
                               // -1.
                               null -> emptyPagingFlow()
                               else -> {
                                   // -1 stands for "no city filter"
                                   val cityParam = if (cityId != -1) cityId else null
                                   // Looked up again for each new city or query, so a change in
                                   // permissions shows up on the next request.
                                   val chainIdParam = fetchCurrentChainId()
                                   val paging = shopsInteractor.observeShopsPaged(
                                           cityId = cityParam,
                                           categoryId = chainIdParam,
                                           sort = "distance,-id",
                                           query = query,
                                           isOpen = configurator.isPendingShopAllowed(),
                                           hasDelivery = true,
                                           config = defaultPagingConfig()
                                   )
                                   // Collectors get the empty stream merged with the fetched
                                   // pages, not only the fetched pages.
                                   flowOf(emptyPagingFlow(), paging).flattenMerge()
                               }
                           }
                       }
    }.cachedIn(viewModelScope)

    /**
     * Returns null when chains are not supported or fetchPermissions fails. The request then runs
     * without a category filter.
     */
    private suspend fun fetchCurrentChainId(): Int? {
        return if (configurator.isShopChainSupported()) {
            shopsInteractor.fetchPermissions().getOrNull()?.chainId
        } else null
    }

    /**
     * afterChange runs after every assignment, including assignments of the same value. The check
     * below skips those.
     */
    private inner class FilteredCityIdDelegate(private val vm: ShopsFragmentVM) : ObservableProperty<Int?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
            if (newValue != oldValue) {
                cityUpdateJob?.cancel()
                cityUpdateJob = vm.viewModelScope.launch(CoroutineDefaults.defaultDispatcher) {
                    // MutableStateFlow does not emit equal values again, so repeating an id causes
                    // no reload.
                    cityIdFlow.value = newValue
                }
            }
        }
    }
}

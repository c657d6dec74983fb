/*
 * Supplies the chain screen's data: the chain id from the extras, a live list of the chain's
 * shops, and a paged, distance-sorted shop list driven by the location flow. The fragment writes
 * location strings into location. pagingData switches to a fresh paged query for each accepted
 * value and caches pages in viewModelScope.
 */
package ua.com.wl.presentation.screens.chain.chain_info

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.repository.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import util.CursorUtil

class ChainInfoFragmentVM
@AssistedInject constructor(
    @Assisted extras: Bundle,
    @Assisted stateHandle: SavedStateHandle,
    application: Application,
    private val configurator: Configurator,
    shopsInteractor: ApiService
) : StatefulFragmentViewModel(
    application,
    savedStateHandle = stateHandle
) {
    // Bundle.getInt returns 0 when "chain_id" is absent.
    private val chainId = extras.getInt("chain_id")
    // Delivered as LiveData in viewModelContext.
    val shops = shopsInteractor.observeShops(null, chainId, configurator.isPendingShopAllowed()).asLiveData(viewModelContext)
    // Starts as null, so the first query has no location filter. The first fix, e.g.
    // "50.45;30.52", follows null and triggers a reload. A later fix follows a non-null value and
    // is dropped. Being a StateFlow, it never re-emits an equal value.
    val location = MutableStateFlow<String?>(null)

    // Once a location is known on both sides, later location updates don't reload the list.
    val pagingData = location.distinctUntilChanged { old, new -> new != null && old != null }.flatMapLatest { loc ->
        shopsInteractor.observeShopsPaged(
            categoryId = chainId,
            sort = "distance,-id",
            filter = loc,
            isOpen = configurator.isPendingShopAllowed(),
            config = CursorUtil.pagingConfig(),
            hasDelivery = true
        )
    }.cachedIn(viewModelScope)
    // Bundle.getString returns null when "rubric_name" is absent.
    val rubricName = extras.getString("rubric_name")
}

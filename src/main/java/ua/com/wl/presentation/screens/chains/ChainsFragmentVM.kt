package ua.com.wl.presentation.screens.chains

import android.app.Application
import androidx.paging.cachedIn
import app.repository.ApiService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import paging.PagingState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import androidx.lifecycle.viewModelScope
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingFlow

class ChainsFragmentVM(
    application: Application,
    val configurator: Configurator,
    val shopsInteractor: ApiService
) : StatelessFragmentViewModel(application) {

    val selectedChain = MutableStateFlow<PagingState>(PagingState.IdleState)

    /**
     * Emits null while no native city is set; mapLatest drops work for a superseded city.
     */
    val nativeCityId = shopsInteractor.observeNativeCity().mapLatest { it?.id }
    @OptIn(ExperimentalCoroutinesApi::class)
    /** The chains' pages, under the name the fragment collects them by. */
    val chains get() = chainsPagingData

    val chainsPagingData = nativeCityId
        .flatMapLatest {
            // With no native city, an empty paging stream is shown instead of querying shops.
            if (it == null) {
                emptyPagingFlow()
            } else {
                shopsInteractor.chainsPagingData(
                    it,
                    configurator.isPendingShopAllowed,
                    null,
                    null,
                    1,
                    defaultPagingConfig()
                )
            }
        }
        .cachedIn(viewModelScope)

    // Shops of the given chain in the user's native city
    fun chainShops(chainId: Int) = nativeCityId
        .flatMapLatest {
            // flatMapLatest cancels the previous city's shop observation whenever the native city
            // changes.
            if (it == null) emptyFlow() else {
                shopsInteractor.observeShops(it, chainId, false)
            }
        }

    /**
     * Selects the chain first, then the shop the screen picked in it; position is the chain id
     * and chainKey the shop id, as ChainsFragment passes them.
     */
    suspend fun selectChain(position: Int, chainKey: Int) {
        shopsInteractor.fetchSelectionCriteria(
            position
        )
        shopsInteractor.fetchRankCriteria(
            chainKey,
            configurator.isShopChainSupported,
            configurator.isPendingShopAllowed
        )
    }
}

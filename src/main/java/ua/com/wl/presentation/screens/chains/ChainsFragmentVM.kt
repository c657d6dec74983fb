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
import ua.com.wl.utils.PagingDataUtils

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
    val chainsPagingData = nativeCityId
        .flatMapLatest {
            // With no native city, an empty paging stream is shown instead of querying shops.
            if (it == null) {
                PagingDataUtils.emptyPagingFlow()
            } else {
                shopsInteractor.getShops(
                    it,
                    configurator.isPendingShopAllowed,
                    null,
                    null,
                    1,
                    ab.a_2.H()
                ).cachedIn(ab.a_2.N(this@ChainsFragmentVM))
            }
        }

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
     * Selects the chain first, then refreshes selection criteria; position is sent as the chain id
     * and chainKey as the city id, exactly as passed.
     */
    suspend fun selectChain(position: Int, chainKey: Int) {
        shopsInteractor.selectChain(
            chainId = position
        )
        shopsInteractor.fetchSelectionCriteria(
            cityId = chainKey,
            isShopChainSupported = configurator.isShopChainSupported,
            isPendingShopAllowed = configurator.isPendingShopAllowed
        )
    }
}

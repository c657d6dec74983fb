/*
 * Gives a fragment a paged list of offers for the current shop, plus actions that change an
 * offer's pre-order counter in that shop. The shop is resolved through shopsInteractor using the
 * same two configurator flags each time. Paging observes it as a stream, while each counter action
 * fetches it once per call.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.ApiService as CurrentChainDao
import app.repository.ExchangeRepository
import app.repository.OffersRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.shop.model.Shop
import paging.PagingState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.presentation.errors.CurrentShopException
import ua.com.wl.utils.emptyPagingFlow
import util.CursorUtil

class NoveltyOffersFragmentVM(
    application: Application,
    offersInteractor: OffersRepository,
    private val configurator: Configurator,
    val cartInteractor: ExchangeRepository,
    private val shopsInteractor: CurrentChainDao
) : StatelessFragmentViewModel(application) {

    val offersState =
        MutableStateFlow<PagingState>(PagingState.IdleState)
    /**
     * flatMapLatest drops the previous shop's paging flow as soon as a new shop chain arrives, and
     * a null chain yields an empty list. cachedIn keeps loaded pages in viewModelScope, so
     * collecting again does not restart paging.
     */
    val offers = shopsInteractor
        .observePermissions(configurator.isShopChainSupported(), configurator.isPendingShopAllowed())
        .flatMapLatest { shopChain ->
            if (shopChain == null) emptyPagingFlow()
            else offersInteractor
                .pagedOffers(OffersSource.SHOP, shopChain.shopId, -1, 1, CursorUtil.pagingConfig())
        }
        .cachedIn(viewModelScope)

    // Runs the action with the current shop's id; without a current shop the outcome is a CurrentShopException failure.
    private suspend fun <T> fetchCurrentShopId(action: suspend (shopId: Int) -> Result<T>) {
        shopsInteractor
            .fetchPermissions(
                configurator.isShopChainSupported(),
                configurator.isPendingShopAllowed()
            )
            .flatMap { shopChain ->
                if (shopChain == null) Result.Failure(CurrentShopException())
                else action(shopChain.shopId)
            }
    }

    suspend fun fetchShop(): Shop? {
        // Yields null when the permission fetch fails or gives no shop chain.
        val shopChain = shopsInteractor
            .fetchPermissions(
                configurator.isShopChainSupported(),
                configurator.isPendingShopAllowed()
            )
            .getOrNull()
            ?: return null

        // A failed shop lookup also ends as null rather than an exception.
        return shopsInteractor.fetchShopById(shopChain.shopId).getOrNull()
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // The coroutine is cancelled with the view model. Without a current shop, cartInteractor
        // is never called.
        viewModelScope.launch {
            fetchCurrentShopId { shopId ->
                cartInteractor.convertAmount(shopId, offerId, offerWeight)
            }
        }
    }

    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // Mirrors the decrement path, but calls previewConversion instead of convertAmount.
        viewModelScope.launch {
            fetchCurrentShopId { shopId ->
                cartInteractor.previewConversion(shopId, offerId, offerWeight)
            }
        }
    }
}

/*
 * Backs the rubric screen. Offers are paged from a local query for the rubric, while a remote
 * mediator fetches shop pages from the server, which the offers interactor stores. The pager's
 * flow is cached in viewModelScope, so the fragment's collector and any later collector share the
 * same pages. Cart count changes and the shop lookup go through the injected interactors, all
 * scoped to the same shopId.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import app.offer.Offer
import app.repository.ApiService
import app.shop.model.Shop
import common.pagingConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl

/** A rubric's offers in a shop, paged from the server into the offers table; the cart's counts in that shop. */
@OptIn(ExperimentalPagingApi::class)
class RubricOffersFragmentVM internal constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val shopId: Int,
    private val rubricId: Int,
    private val offersInteractor: OffersInteractorImpl,
    private val shopsInteractor: ApiService,
    private val cartInteractor: CartInteractorImpl
) : StatefulFragmentViewModel(application, savedStateHandle) {

    /** The list's load state as the screen reports it from its adapter (the layout's stubs follow it). */
    val state = kotlinx.coroutines.flow.MutableStateFlow<paging.PagingState>(paging.PagingState.IdleState)

    /**
     * The DAO query is the single source the list reads. RubricPages only fills it, so newly
     * stored pages reach the list through that query.
     */
    val offers: Flow<PagingData<Offer>> = Pager(pagingConfig(), remoteMediator = RubricPages()) {
        offersInteractor.getOffersDao().getRubricOffers(rubricId)
    }.flow.cachedIn(viewModelScope)

    suspend fun fetchShop(): Shop {
        return shopsInteractor.fetchShopById(shopId).requireValue()
    }

    fun incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        // This is launched in viewModelScope and its result is not reported back. The same applies
        // to the decrement below.
        viewModelScope.launch { cartInteractor.previewConversion(shopId, offerId, offerWeight) }
    }

    fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
        viewModelScope.launch { cartInteractor.convertAmount(shopId, offerId, offerWeight) }
    }

    /** The rubric's pages in the shop (getOffersByCategory stores each under the rubric), one after the other. */
    private inner class RubricPages : RemoteMediator<Int, Offer>() {
        /**
         * Holds the page number for the next append. It is shared across loads and starts at 1.
         */
        private var next = 1

        override suspend fun load(loadType: LoadType, state: androidx.paging.PagingState<Int, Offer>): MediatorResult {
            // Pages are only appended, so prepend always ends at once.
            if (loadType == LoadType.PREPEND) return MediatorResult.Success(endOfPaginationReached = true)
            // A refresh restarts from page 1, discarding the position reached by earlier appends.
            if (loadType == LoadType.REFRESH) next = 1
            // The page size comes from the pager's config, so server pages match pagingConfig().
            return when (val page = offersInteractor.getOffersByCategory(OffersSource.SHOP, shopId, null, rubricId, next, state.config.pageSize)) {
                is Result.Success -> {
                    // Worked example: loading page 1 returns next page 2, so next becomes 2 and
                    // paging continues. A null next page means the end is reached, and next is
                    // left unchanged.
                    val following = page.value?.getNextPageNumber()
                    if (following != null) next = following
                    MediatorResult.Success(endOfPaginationReached = following == null)
                }
                is Result.Failure -> MediatorResult.Error(page.throwable)
            }
        }
    }
}

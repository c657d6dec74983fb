package app.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.response.PagedResult
import app.event.EventType
import app.offer.Offer
import kotlinx.coroutines.flow.Flow
import offer.Offer as OfferItem
import offer.OfferDetails
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import views.BalanceChangeResponse

/**
 * Offers as suspend calls (pages from the server, stored in the offers table) and paged flows read back from it;
 * publishes the balance events of offer views.
 */
interface OffersRepository : EventPublisher<EventType> {
    suspend fun getOffers(source: OffersSource, id: Int?, page: Int, pageSize: Int): Result<PagedResult<OfferItem>?>

    suspend fun getOffersByCategory(
        source: OffersSource, categoryId: Int, parentRubricId: Int?, rubricId: Int?, page: Int, pageSize: Int
    ): Result<PagedResult<OfferItem>?>

    suspend fun searchOffers(
        source: OffersSource, sourceId: Int?, promotionId: Int?, rubricId: Int?, searchQuery: String?, page: Int, pageSize: Int
    ): Result<PagedResult<OfferItem>?>

    suspend fun getOfferInfo(offerId: Int): Result<BalanceChangeResponse?>

    suspend fun getOfferDetail(offerId: Int, regionId: Int?): Result<OfferDetails?>

    fun observeOffer(offerId: Int): Flow<Offer?>

    fun pagedOffers(source: OffersSource, value: Int?, page: Int, pageSize: Int, pagingConfig: PagingConfig): Flow<PagingData<Offer>>

    /**
     * Paged flow backed by a remote mediator with the given cache size and settings.
     */
    fun pagedOffersWithMediator(
        source: OffersSource, value: Int?, cacheSize: Int, cacheConfig: CacheConfig, pagingConfig: PagingConfig
    ): Flow<PagingData<Offer>>

    fun pagedSearchOffers(
        source: OffersSource, regionId: Int?, search: Int?, offerType: Int?, currencyType: String?, pageSize: Int,
        pagingConfig: PagingConfig
    ): Flow<PagingData<Offer>>
}

/*
 * Serves offers for a shop, chain or city. Each list request first reads the city from the stored
 * shop, then calls the offers API through callApi and unwraps the page from the API result.
 * Successful pages and details are handed to OffersAssistant, which writes them into the local
 * database. The pager flows pair a remote mediator with a paging source factory built around this
 * interactor and the paging keys store. Recording an offer view can change a balance; the change
 * goes through BalanceAssistant to a shared event publisher and, for bonuses, to an app broadcast.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.core.os.bundleOf
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.FavoriteOffersApi
import api.OfferApi
import api.response.ApiResult
import api.response.PagedResult
import app.event.BalanceEvent
import app.event.EventType
import app.offer.Offer
import app.repository.OffersRepository
import app.shop.dao.CatalogDao
import errors.ErrorsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import offer.Offer as OfferItem
import offer.OfferDetails
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.BalanceAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.GeneralOffersRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.OfferRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.RubricOffersRemoteMediator
import utils.sendAppBroadcast
import views.BalanceChangeResponse

/**
 * Both databases go to OffersAssistant, but only database is read here, for the stored shop and
 * the offers DAO.
 */
internal class OffersInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    internal val offersStore: FavoriteOffersApi,
    internal val offersApi: OfferApi,
    private val database: UployalDatabase,
    private val cacheDatabase: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore,
) : UseCase(errorsMapper), OffersRepository {

    /**
     * Holds the balance events produced by the callback below; getEvents and publish expose them
     * to observers.
     */
    private val balanceChangePublisher = SharedEventPublisher<EventType>()
    internal val offersAssistant: OffersAssistant = OffersAssistant(database, cacheDatabase)
    /**
     * BalanceAssistant calls this lambda for each balance change it applies; if emit throws, the
     * broadcast still runs and the exception then leaves the callback.
     */
    private val balanceChangeAssistant = BalanceAssistant(database) { balance ->
        try {
            balanceChangePublisher.emit(balance)
        } finally {
            // The new bonuses balance is broadcast even when publishing the event failed
            if (balance is BalanceEvent.BonusesBalanceEvent) {
                // Receivers must listen for this exact action and read the new balance from this
                // extra key.
                context.sendAppBroadcast(
                    "ua.com.wl.dlp.BONUSES_BALANCE",
                    bundleOf("DLP_BONUSES_BALANCE_VALUE" to balance.balance)
                )
            }
        }
    }

    /**
     * Null when no profile is stored.
     */
    internal suspend fun loadCityId(): Int? =
        database.withTransaction {
            // The city comes from the shop row of the order DAO; when it is null, null is passed
            // as the city argument of every offers request.
            database.getOrderDao().getShop()?.cityId
        }

    /**
     * The DAO named couponDao backs every local offer query in this class, including observeOffer,
     * the paging sources and the favourites.
     */
    fun getOffersDao(): CatalogDao =
        database.couponDao

    override suspend fun getOffersByCategory(
        source: OffersSource,
        sourceId: Int,
        promotionId: Int?,
        rubricId: Int?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<OfferItem>?> {
        return when (source) {
            // ALL fails at once with no network call, so a caller passing ALL never reaches the
            // API.
            OffersSource.ALL -> {
                Result.Failure(IllegalStateException("Unsupported offers source"))
            }
            else -> {
                callApi({
                    // The city is read again inside the API lambda on each call, so a shop change
                    // applies to the next page request.
                    val cityId = loadCityId()
                    // Arguments are positional: shopId and chainId are both derived from source
                    // and sourceId, and the four nulls leave the other filters unset.
                    offersApi.getOffers(cityId, source.shopId(sourceId), promotionId, source.chainId(sourceId), rubricId,
                        null, null, null, null, pageNumber, countPerPage)
                }, null).map {
                    // A null response becomes a null page; loadOffersRubricHandler(rubricId)
                    // builds a handler that is then called with that page, null included.
                    it?.results
                }.onSuccess { loadOffersRubricHandler(rubricId)(it) }
            }
        }
    }

    override suspend fun getOffers(
        source: OffersSource,
        sourceId: Int?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<OfferItem>?> {
        return callApi({
            val cityId = loadCityId()
            // Differs from the category request by passing true in the seventh position and no
            // promotion, rubric or search filter.
            offersApi.getOffers(cityId, source.shopId(sourceId), null, source.chainId(sourceId), null,
                null, true, null, null, pageNumber, countPerPage)
        }, null).map {
            it?.results
        }.onSuccess { page ->
            page?.let { offersAssistant.processOffersResponse(null, OffersDestination.NOVELTIES, it) }
        }
    }

    override suspend fun searchOffers(
        source: OffersSource,
        sourceId: Int?,
        promotionId: Int?,
        rubricId: Int?,
        searchQuery: String?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<OfferItem>?> {
        // The results are stored under the SEARCH destination, apart from the rubric and novelty
        // pages that share the same offers table.
        return callApi({
            val cityId = loadCityId()
            // The search query is the ninth argument; SearchOffersMapper shapes the result and
            // SearchOffersCallback receives it.
            offersApi.getOffers(cityId, source.shopId(sourceId), promotionId, source.chainId(sourceId), rubricId,
                null, null, null, searchQuery, pageNumber, countPerPage)
        }, null).map(SearchOffersMapper).onSuccess { SearchOffersCallback(this)(it) }
    }

    /**
     * Recording a view may change the user's balance; the response is applied by the balance
     * assistant, whose callback then publishes the change and, for bonuses, broadcasts it.
     */
    override suspend fun getOfferInfo(offerId: Int): Result<BalanceChangeResponse?> =
        callApi({
            offersApi.recordOfferView(offerId)
        }, null).onSuccess {
            // onSuccess runs before map, so the bonus step sees the whole ApiResult, and the
            // caller then gets only its results.
            collectBonusesPerOfferView(offerId, it)
        }.map { it?.results }

    override suspend fun getOfferDetail(offerId: Int, shopId: Int?): Result<OfferDetails?> {
        return callApi({
            // shopId may be null; successful non-null details are stored through
            // processOfferResponse.
            offersApi.getOffer(offerId, shopId)
        }, null).map {
            it?.results
        }.onSuccess { offerDetails ->
            offerDetails?.let { offersAssistant.processOfferResponse(it) }
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun pagedOffersWithMediator(
        source: OffersSource,
        sourceId: Int?,
        page: Int,
        cacheConfig: CacheConfig,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<Offer>> {
        // Gets the start page, cache settings, DAO, filters, this interactor and the paging keys
        // store.
        val remoteMediator = RubricOffersRemoteMediator(
            page,
            cacheConfig,
            getOffersDao(),
            source,
            sourceId,
            this,
            pagingKeysStore,
        )
        return Pager(
            config = pagingConfig,
            initialKey = page,
            remoteMediator = remoteMediator,
            pagingSourceFactory = OffersPagingSourceFactory(source, this, sourceId ?: 0, 0),
        ).flow
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun pagedOffers(
        source: OffersSource,
        sourceId: Int?,
        perPage: Int,
        page: Int,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<Offer>> {
        // page serves both as the Pager's initial key and as the mediator's start page; perPage
        // goes to both the mediator and the paging source factory.
        return Pager(
            config = pagingConfig,
            initialKey = page,
            remoteMediator = GeneralOffersRemoteMediator(
                page,
                perPage,
                source,
                sourceId,
                this,
                pagingKeysStore,
            ),
            pagingSourceFactory = NoveltyOffersPagingSourceFactory(source, perPage, this, sourceId, pagingConfig),
        ).flow
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun pagedSearchOffers(
        source: OffersSource,
        sourceId: Int?,
        promotionId: Int?,
        rubricId: Int?,
        searchQuery: String?,
        page: Int,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<Offer>> {
        val remoteMediator = OfferRemoteMediator(
            page,
            source,
            sourceId,
            promotionId,
            rubricId,
            searchQuery,
            this,
            pagingKeysStore,
        )
        return Pager(
            config = pagingConfig,
            remoteMediator = remoteMediator,
            pagingSourceFactory = SearchOffersPagingSourceFactory(source, this, sourceId),
            initialKey = page,
        ).flow
    }

    /**
     * The flow comes from the local database only; it emits again after getOfferDetail stores
     * fresh details for this id.
     */
    override fun observeOffer(offerId: Int): Flow<Offer?> =
        getOffersDao().getShopFlow(offerId)

    /**
     * Only balance events from getOfferInfo are published here.
     */
    override fun getEvents() = balanceChangePublisher.events

    /**
     * Forwards the collector to the shared publisher, the same one getEvents reads.
     */
    override suspend fun publish(collector: FlowCollector<EventType>) = balanceChangePublisher.publish(collector)

    /**
     * A null network response maps to false, and the local favourite status is set to true only
     * when the server answered ok.
     */
    suspend fun addOfferToFavourite(offerId: Int) =
        callApi({ offersStore.addFavoriteOffer(offerId) }, null)
            .map { it?.isOk() ?: false }
            .map { ok -> if (ok) offersAssistant.changeOfferFavouriteStatus(offerId, true) }

    /**
     * The offer is marked as having its bonuses collected even when the response is null; only a
     * non-null result reaches BalanceAssistant and so triggers the callback at construction. For
     * example, a null response marks the offer but publishes no event.
     */
    private suspend fun collectBonusesPerOfferView(
        offerId: Int,
        response: ApiResult<BalanceChangeResponse>?
    ) {
        val balanceChangeResponse = response?.results
        offersAssistant.markOfferBonusesCollected(offerId)
        if (balanceChangeResponse != null) {
            balanceChangeAssistant.processBalanceChangeResponse(balanceChangeResponse)
        }
    }

    /**
     * Returns a lambda, not data, so each call of it asks the DAO for a fresh source; for SHOP,
     * sourceId must be non-null because of the !!.
     */
    fun favouriteOffersPagingData(
        source: OffersSource,
        sourceId: Int?
    ) = {
        when (source) {
            OffersSource.SHOP -> getOffersDao().getCartSource(sourceId!!)
            else -> getOffersDao().getFavouriteSource()
        }
    }
}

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
import bonuses.BalanceChangeResponse
import app.shop.dao.CatalogDao
import entities.OfferEntity
import errors.ErrorsMapper
import app.event.BalanceEvent
import app.event.EventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.j1_2
import models.Offer
import models.OfferDetails
import app.repository.OffersRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.BalanceAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersAssistant
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.GeneralOffersRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.OfferRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.RubricOffersRemoteMediator
import utils.sendAppBroadcast

internal class OffersInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val favoriteOffersApi: FavoriteOffersApi,
    private val offersApi: OfferApi,
    private val database: UployalDatabase,
    private val cacheDatabase: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore,
) : UseCase(errorsMapper), OffersRepository, EventPublisher<EventType> {

    private val balanceChangePublisher = SharedEventPublisher<EventType>()
    private val offersAssistant: OffersAssistant = OffersAssistant(database, cacheDatabase)
    /**
     * Wraps each balance event from the assistant: it is emitted to subscribers first, and bonuses
     * events are also sent as an app broadcast from the finally block, so a throwing emit still
     * delivers the broadcast before the exception propagates.
     */
    private val balanceChangeAssistant = BalanceAssistant(database) { balance ->
        try {
            balanceChangePublisher.emit(balance)
        } finally {
            // The new bonuses balance is broadcast even when publishing the event failed
            if (balance is BalanceEvent.BonusesBalanceEvent) {
                context.sendAppBroadcast(
                    "ua.com.wl.dlp.BONUSES_BALANCE",
                    bundleOf("DLP_BONUSES_BALANCE_VALUE" to balance.balance)
                )
            }
        }
    }

    private suspend fun cityId(): Int? =
        database.withTransaction {
            getOffersDao().getCityId()
        }

    fun getOffersDao(): CatalogDao =
        database.couponDao

    override suspend fun loadOffers(
        source: OffersSource,
        sourceId: Int,
        promotionId: Int?,
        rubricId: Int?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<Offer>> {
        return when (source) {
            // The ALL source is rejected with a Failure before any network call, so callers of
            // loadOffers must pick a source that resolves to a shop or chain id.
            OffersSource.ALL -> {
                Result.Failure(IllegalStateException("Unsupported offers source"))
            }
            else -> {
                // The city id is read inside the API lambda, so a failure reading it is handled by
                // callApi the same way as a network error.
                callApi({
                    val cityId = cityId()
                    offersApi.getOffers(
                        cityId = cityId,
                        shopId = source.shopId(sourceId),
                        promotionId = promotionId,
                        chainId = source.chainId(sourceId),
                        rubricId = rubricId,
                        page = pageNumber,
                        perPage = countPerPage,
                    )
                }, null).map {
                    it.toPagedOffers()
                }.flatMap { pagedOffers ->
                    database.useOffersTransaction(offersAssistant) {
                        updateRubricPageSync(
                            offersAssistant,
                            rubricId,
                            pagedOffers
                        )
                    }
                }
            }
        }
    }

    override suspend fun loadNoveltyOffers(
        source: OffersSource,
        sourceId: Int?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<Offer>> {
        return callApi({
            val cityId = cityId()
            offersApi.getOffers(
                cityId = cityId,
                shopId = source.shopId(sourceId),
                chainId = source.chainId(sourceId),
                isNovelty = true,
                page = pageNumber,
                perPage = countPerPage,
            )
        }, null).map {
            it.toPagedOffers()
        }.flatMap { pagedOffers ->
            database.useOffersTransaction(offersAssistant) {
                updateOffersPageSync(offersAssistant, pagedOffers)
            }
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
    ): Result<PagedResult<Offer>> {
        return callApi({
            val cityId = cityId()
            offersApi.getOffers(
                cityId = cityId,
                shopId = source.shopId(sourceId),
                promotionId = promotionId,
                chainId = source.chainId(sourceId),
                rubricId = rubricId,
                offerName = searchQuery,
                page = pageNumber,
                perPage = countPerPage,
            )
        }, null).map {
            // forceSearch marks these results as search results, so they are stored apart from the
            // rubric and novelty pages that share the same offers table.
            it.toPagedOffers(forceSearch = true)
        }.flatMap { pagedOffers ->
            database.useOffersTransaction(offersAssistant) {
                searchOffersPageSync(offersAssistant, pagedOffers)
            }
        }
    }

    /**
     * Recording a view may change the user's balance; the response is applied in a user
     * transaction, and the assistant callback then publishes the change and, for bonuses,
     * broadcasts it.
     */
    override suspend fun collectBonusesPerOfferView(offerId: Int): Result<BalanceChangeResponse> =
        callApi({
            offersApi.recordOfferView(offerId)
        }, null).map {
            it.toBalanceChangeResponse()
        }.flatMap { balance ->
            database.useUserTransaction(balanceChangeAssistant) {
                processBalanceSync(
                    balanceAssistant = balanceChangeAssistant,
                    processEntityId = offerId,
                    processType = balance.processKey ?: "",
                    amount = balance.amount,
                    usedAmount = balance.usedAmount,
                    isGeneric = false
                )
            }
        }

    override suspend fun loadOffer(offerId: Int, shopId: Int?): Result<OfferDetails> {
        return callApi({
            offersApi.getOffer(offerId, shopId)
        }, null).map {
            it.toOfferDetails()
        }.flatMap { offerDetails ->
            database.useOffersTransaction(offersAssistant) {
                updateOfferInfoSync(offersAssistant, offerDetails)
            }
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun offersPagingData(
        source: OffersSource,
        sourceId: Int?,
        page: Int,
        cacheConfig: CacheConfig,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<OfferEntity>> {
        // The mediator calls back into this interactor to fetch pages and keeps its page keys in
        // pagingKeysStore; the DAO source below reads what it writes, so the list always comes
        // from the database and not straight from the network.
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
            pagingSourceFactory = {
                getOffersDao().offersPagingSource(source)
            },
        ).flow
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun noveltyOffersPagingData(
        source: OffersSource,
        sourceId: Int?,
        perPage: Int,
        page: Int,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<OfferEntity>> {
        // Novelty paging passes both the mediator's perPage and the Pager's pageSize to the DAO,
        // so those two values should be kept in step or the local pages will not line up with the
        // fetched ones.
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
            pagingSourceFactory = {
                getOffersDao().noveltyOffersPagingSource(
                    source,
                    perPage,
                    sourceId,
                    pagingConfig.pageSize
                )
            },
        ).flow
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun searchOffersPagingData(
        source: OffersSource,
        sourceId: Int?,
        promotionId: Int?,
        rubricId: Int?,
        searchQuery: String?,
        page: Int,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<OfferEntity>> {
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
        // Search results are read back only by source and sourceId; the query, promotion and
        // rubric filters are applied only through the mediator's network requests.
        return Pager(
            config = pagingConfig,
            remoteMediator = remoteMediator,
            pagingSourceFactory = {
                getOffersDao().searchOffersPagingSource(source, sourceId)
            },
            initialKey = page,
        ).flow
    }

    /**
     * The flow comes from the local database only; it emits again after loadOffer stores fresh
     * details for this id.
     */
    override fun observeOffer(offerId: Int): Flow<OfferEntity> =
        getOffersDao().getShopFlow(offerId)

    /**
     * Only balance events from collectBonusesPerOfferView are published here.
     */
    override fun getEvents(): j1_2<EventType> = balanceChangePublisher.events
}

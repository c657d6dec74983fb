package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import repository.ChainsInteractor

import app.shop.model.Chain

import api.ShopApi

import kotlinx.coroutines.flow.Flow

import errors.ErrorsMapper

import shops.ShopItem
import chains.StoreChain
import chains.StoreChainItem

import api.response.PagedResult

import app.paging.mediators.ProductPagingMediator

import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.internal.ChainOrderBy
import ua.com.wl.dlp.domain.interactors.internal.assistants.ChainsAssistant

internal class ChainsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val chainsApi: ShopApi,
    private val database: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore,
) : UseCase(errorsMapper), ChainsInteractor {

    private val chainsAssistant = ChainsAssistant(database)

    /**
     * The response body may be null. Success with null results skips caching and yields a null
     * value, not a failure.
     */
    override suspend fun loadChain(chainId: Int): Result<StoreChain> = callApi({ chainsApi.getChain(chainId) }, null)
        .map { it?.results }
        .onSuccess { it?.let { chainsAssistant.processChainResponse(it) } }

    override suspend fun loadChains(
        cityId: Int?,
        isPending: Boolean?,
        chainOrderBy: ChainOrderBy?,
        shopsOrderBy: ChainOrderBy?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<StoreChainItem<ShopItem>>> {
        return callApi({
            chainsApi.getChains(
                null,
                cityId = cityId,
                openNow = isPending,
                sortChainsBy = chainOrderBy?.value,
                sortShopsBy = shopsOrderBy?.value,
                pageNumber = pageNumber,
                countPerPage = countPerPage,
            )
        }, null)
            .map { it?.results }
            .onSuccess { it?.let { chainsAssistant.processChainsResponse(it) } }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun chainsPagingData(
        cityId: Int?,
        openNow: Boolean?,
        sortChainsBy: ChainOrderBy?,
        sortShopsBy: ChainOrderBy?,
        countPerPage: Int,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<Chain>> {
        // The mediator fills the database from the network, and the UI pages only from chainsDao,
        // so the list shows cached rows and refreshes under them.
        return Pager(
            config = pagingConfig,
            initialKey = countPerPage,
            remoteMediator = ProductPagingMediator(
                countPerPage = countPerPage,
                cityId = cityId,
                openNow = openNow,
                sortChainsBy = sortChainsBy,
                sortShopsBy = sortShopsBy,
                chainsInteractor = this,
                pagingKeysStore = pagingKeysStore,
            ),
            pagingSourceFactory = {
                if (cityId == null) chainsDao.pagingAll() else chainsDao.pagingByCity()
            },
        ).flow
    }

    val chainsDao get() = database.getChargeDao()

    override fun observeChain(chainId: Int): Flow<Chain?> {
        return chainsDao.observeEntityById(entityId = chainId)
    }

    /**
     * The existence check runs before the select, so a missing id gives a result instead of a
     * failed single-row query. trySql wraps both in SQL error handling.
     */
    private suspend fun fetchChainSafe(chainId: Int) = trySql { fetchChainChecked(chainId) }

    private suspend fun fetchChainChecked(chainId: Int) = callExists(
        checkExistence = { chainsDao.checkExistenceById(id = chainId) },
        unsafeFetch = { fetchChainUnsafe(chainId) }
    )

    private suspend fun fetchChainUnsafe(chainId: Int) = callUnsafeSelect { chainsDao.getById(chainId) }
}

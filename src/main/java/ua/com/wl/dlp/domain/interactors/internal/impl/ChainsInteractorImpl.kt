/*
 * Fetches store chains from the shop API and hands each successful, non-null result to a
 * ChainsAssistant built on the same database. It also exposes chains read back from that database
 * as flows. For paging, a Pager's remote mediator gets this object and the paging key store, while
 * its page source comes from the chains DAO, so loaded pages reach observers through the database.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import contracts.UserRepository

import app.shop.model.Chain

import api.ShopApi

import kotlinx.coroutines.flow.Flow

import errors.ErrorsMapper

import shop.ShopItem
import chain.StoreChain
import chain.StoreChainItem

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
) : UseCase(errorsMapper), UserRepository {

    private val chainsAssistant = ChainsAssistant(database)

    /**
     * The response is unwrapped to its results, and only a non-null chain reaches the assistant; a
     * null result is returned without processing.
     */
    override suspend fun fetchChain(chainId: Int): Result<StoreChain?> = callApi({ chainsApi.getChain(chainId) }, null)
        .map { it?.results }
        .onSuccess { it?.let { chainsAssistant.processChainResponse(it) } }

    override suspend fun fetchChains(
        cityId: Int?,
        isPending: Boolean?,
        chainOrderBy: ChainOrderBy?,
        shopsOrderBy: ChainOrderBy?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<StoreChainItem<ShopItem>>?> {
        // The first API argument is always null, each order enum is sent as its value, and a null
        // order stays null.
        return callApi({
            chainsApi.getChains(
                null,
                cityId,
                isPending,
                chainOrderBy?.value,
                shopsOrderBy?.value,
                pageNumber,
                countPerPage,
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
        // The page source is picked each time the factory runs: the plain chain list when cityId
        // is null, otherwise the query that includes current chains.
        return Pager(
            config = pagingConfig,
            initialKey = countPerPage,
            remoteMediator = ProductPagingMediator(
                countPerPage,
                cityId,
                openNow,
                sortChainsBy,
                sortShopsBy,
                this,
                pagingKeysStore,
            ),
            pagingSourceFactory = {
                if (cityId == null) chainsDao.getChains() else chainsDao.getChainsWithCurrent()
            },
        ).flow
    }

    /**
     * A getter, so each access asks the database for the DAO again.
     */
    val chainsDao get() = database.getChargeDao()

    override fun observeChain(chainId: Int): Flow<Chain?> {
        return chainsDao.observeChain(chainId)
    }

    /**
     * trySql wraps the existence check, which runs the unsafe select only when existsChain returns
     * true; a null from existsChain counts as false.
     */
    private suspend fun fetchChainSafe(chainId: Int): Chain = trySql { fetchChainChecked(chainId) }

    private suspend fun fetchChainChecked(chainId: Int): Chain = callExists(
        check = { chainsDao.existsChain(chainId) == true },
        block = { fetchChainUnsafe(chainId) }
    )

    private suspend fun fetchChainUnsafe(chainId: Int): Chain = callUnsafeSelect { chainsDao.getChain(chainId) }
}

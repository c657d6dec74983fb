/*
 * Remote mediator that pages store chains as StoreChainItem<ShopItem> from UserRepository, with
 * optional category filtering and sorting. It keeps its next page key in the chainsNextKey slot of
 * PagingKeysDataStore.
 */
package app.paging.mediators

import api.response.PagedResult
import contracts.UserRepository
import app.shop.model.Chain
import chain.StoreChainItem
import shop.ShopItem
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.internal.ChainOrderBy
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/**
 * The nullable filter and sort parameters are stored as given and forwarded unchanged on every
 * fetch.
 */
class ProductPagingMediator(
    initialPage: Int,
    private val categoryId: Int?,
    private val ascending: Boolean?,
    private val primaryOrderBy: ChainOrderBy?,
    private val secondaryOrderBy: ChainOrderBy?,
    private val interactor: UserRepository,
    private val keysDataStore: PagingKeysDataStore
) : AbsRemoteMediator<PagedResult<StoreChainItem<ShopItem>>, StoreChainItem<ShopItem>, Chain>(initialPage) {

    override suspend fun getStoredKey(): Int {
        return keysDataStore.pagingKeys().chainsNextKey
    }

    /**
     * The current keys are copied, only chainsNextKey is set, and the copy is written back, so the
     * cities and shops keys are kept.
     */
    override suspend fun saveKey(key: Int) {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .setChainsNextKey(key)
                .build()
        )
    }

    /**
     * Clears only chainsNextKey through the same read-modify-write.
     */
    override suspend fun clearKeys() {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .clearChainsNextKey()
                .build()
        )
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<StoreChainItem<ShopItem>>> {
        // Arguments go by position: category, direction, primary then secondary order, then page
        // and page size; the result passes through requirePage.
        return interactor.fetchChains(categoryId, ascending, primaryOrderBy, secondaryOrderBy, page, pageSize).requirePage()
    }
}

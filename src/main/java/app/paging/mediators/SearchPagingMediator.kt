/*
 * Remote mediator that pages a filtered shop search as ShopItemWrapper<ShopDto> through
 * ApiService.searchShopsFiltered. It stores its next page key in the shopsNextKey slot of
 * PagingKeysDataStore.
 */
package app.paging.mediators

import api.response.PagedResult
import app.repository.ApiService
import app.shop.model.Shop
import shopdata.ShopDto
import shop.ShopItemWrapper
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/**
 * The search criteria are fixed per instance, so a different query or filter needs a new mediator.
 */
class SearchPagingMediator(
    initialPage: Int,
    private val categoryId: Int?,
    private val brandId: Int?,
    private val query: String?,
    private val sortKey: String?,
    private val filter: String?,
    private val inStock: Boolean,
    private val onSale: Boolean,
    private val interactor: ApiService,
    private val keysDataStore: PagingKeysDataStore
) : AbsRemoteMediator<PagedResult<ShopItemWrapper<ShopDto>>, ShopItemWrapper<ShopDto>, Shop>(initialPage) {

    override suspend fun getStoredKey(): Int {
        return keysDataStore.pagingKeys().shopsNextKey
    }

    /**
     * Read-modify-write of the shared key store: only shopsNextKey changes, and the other slots
     * are saved back as read.
     */
    override suspend fun saveKey(key: Int) {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .setShopsNextKey(key)
                .build()
        )
    }

    /**
     * Drops only shopsNextKey and leaves the other mediators' keys in place.
     */
    override suspend fun clearKeys() {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .clearShopsNextKey()
                .build()
        )
    }

    override suspend fun fetchPage(
        page: Int,
        pageSize: Int
    ): Result<PagedResult<ShopItemWrapper<ShopDto>>> {
        // Parameters are renamed on the way: categoryId is sent as cityId, brandId as categoryId,
        // inStock as isOpen and onSale as hasDelivery, while query, sortKey and filter pass
        // straight through.
        return interactor.searchShopsFiltered(
            cityId = categoryId,
            categoryId = brandId,
            isOpen = inStock,
            page = page,
            pageSize = pageSize,
            query = query,
            sort = sortKey,
            filter = filter,
            hasDelivery = onSale
        ).requirePage()
    }
}

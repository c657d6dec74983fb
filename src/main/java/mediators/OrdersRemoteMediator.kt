/*
 * A remote mediator for orders: fetchPage gets one page of card history from the repository, and
 * the next-page key lives in the proto paging-keys store under ordersNextKey. saveKey and
 * clearKeys each read the whole stored keys message and write it back with only that field
 * changed.
 */
package mediators

import api.response.PagedResult
import app.repository.CardsRepository
import order.OrderItem
import orders.OrderDetails
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator

/** Orders' pages from the server into the orders table (the interactor stores each page); the next page is the stored orders key. */
class OrdersRemoteMediator(
    initialPage: Int,
    private val interactor: CardsRepository,
    private val keysDataStore: PagingKeysDataStore
) : AbsRemoteMediator<PagedResult<OrderItem>, OrderItem, OrderDetails>(initialPage) {

    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getCardHistory(page, pageSize).requirePage()

    /**
     * The key is read fresh from the store on each call, so a key saved in an earlier run is still
     * used.
     */
    override suspend fun getStoredKey(): Int = keysDataStore.pagingKeys().ordersNextKey

    override suspend fun saveKey(page: Int) =
        keysDataStore.savePagingKeys(keysDataStore.pagingKeys().toBuilder().setOrdersNextKey(page).build())

    /**
     * Clearing sets the orders key to 0, the same value getStoredKey then returns.
     */
    override suspend fun clearKeys() =
        keysDataStore.savePagingKeys(keysDataStore.pagingKeys().toBuilder().setOrdersNextKey(0).build())
}

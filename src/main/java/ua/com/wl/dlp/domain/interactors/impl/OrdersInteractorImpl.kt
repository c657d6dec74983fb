/*
 * Sends order, pre-order and rating requests through callApi and unwraps each response's results
 * field where it has one. Order, history and rating results go to an OrdersAssistant built over
 * the same database the DAO reads here use. Local reads go through the database's pre-order DAO:
 * observeCard streams one order, pagedCards pairs a DAO paging source with an OrdersRemoteMediator
 * that receives this interactor and the paging key store, and fetchOrder reads one stored order.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.OrderRateApi
import api.PreOrderApi
import orders.OrderDetails
import errors.ErrorsMapper
import kotlinx.coroutines.flow.Flow
import mediators.OrdersRemoteMediator
import order.Order
import order.OrderItem
import preorder.PreOrder
import preorder.PreOrder2 as PreOrderDetails
import rating.OrderRateResult
import app.rating.RateOrderRequest
import app.repository.CardsRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.orders.pre_order.PreOrderCreationException
import ua.com.wl.dlp.domain.interactors.impl.assistants.OrdersAssistant

class OrdersInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val rateApi: OrderRateApi,
    private val orderApi: PreOrderApi,
    private val database: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore,
) : UseCase(errorsMapper), CardsRepository {

    /**
     * Built over the same database instance that observeCard, pagedCards and fetchOrder read from.
     */
    private val ordersAssistant = OrdersAssistant(database)

    override suspend fun getCardDetails(id: Int): Result<Order?> {
        // The results field is unwrapped first, and a null value skips the assistant.
        return callApi { orderApi.getOrder(id) }
            .map { it?.results }
            .onSuccess { result -> result?.let { orderResponse -> ordersAssistant.processOrderResponse(orderResponse) } }
    }

    override suspend fun getCards(page: Int, countPerPage: Int): Result<PagedResult<PreOrder>?> {
        return callApi { orderApi.getPreOrders(page, countPerPage) }
            .map { it?.results }
    }

    override suspend fun getCardHistory(page: Int, countPerPage: Int): Result<PagedResult<OrderItem>?> {
        // Same unwrap as getCardDetails, but the whole page of order items goes to
        // processOrdersResponse.
        return callApi { orderApi.getOrders(page, countPerPage) }
            .map { it?.results }
            .onSuccess { it?.let { ordersAssistant.processOrdersResponse(it) } }
    }

    override suspend fun updateCard(id: Int, rateOrderRequest: RateOrderRequest): Result<OrderRateResult?> {
        // The rating response is not unwrapped, so the assistant receives the full
        // OrderRateResult.
        return callApi { rateApi.submitOrderRate(id, rateOrderRequest) }
            .onSuccess { it?.let { orderRateResult -> ordersAssistant.processOrderRateResponse(orderRateResult) } }
    }

    override fun observeCard(orderId: Int): Flow<OrderDetails?> {
        return database.getPreOrderDao().observeOrder(orderId)
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun pagedCards(ownerId: Int, config: PagingConfig): Flow<PagingData<OrderDetails>> {
        // The owner id also serves as the initial paging key. Each new paging source comes from
        // the DAO's pagedOrders, while the mediator uses this interactor and the key store to load
        // pages.
        return Pager(
            config = config,
            initialKey = ownerId,
            remoteMediator = OrdersRemoteMediator(ownerId, this, pagingKeysStore),
            pagingSourceFactory = { database.getPreOrderDao().pagedOrders() }
        ).flow
    }

    // Create ...

    suspend fun createPreOrder(order: PreOrderRequest): Result<PreOrderDetails?> {
        // The second lambda builds a PreOrderCreationException from the failure's message and
        // cause.
        return callApi(
            { orderApi.createPreOrder(order) },
            { message, cause -> PreOrderCreationException(message, cause) }
        )
            .map { it?.results }
    }

    suspend fun loadPreOrder(id: Int): Result<PreOrderDetails?> {
        return callApi { orderApi.getPreOrder(id) }.map { it?.results }
    }

    // Load ...

    suspend fun loadLastOrderRate(): Result<OrderRateResult?> {
        // Like updateCard, the rating result reaches the assistant without unwrapping.
        return callApi { rateApi.getLastOrderRate() }
            .onSuccess { it?.let { ordersAssistant.processOrderRateResponse(it) } }
    }

    suspend fun loadOrderRate(id: Int): Result<OrderRateResult?> {
        return callApi { rateApi.getOrderRate(id) }
            .onSuccess { it?.let { ordersAssistant.processOrderRateResponse(it) } }
    }

    // Reads the order from the local database, selecting it only when it is stored there
    suspend fun fetchOrder(id: Int): OrderDetails? {
        // The hasOrder check runs first, so getOrder is called only for ids already stored. A
        // missing id returns null without a select, and trySql wraps both queries.
        return trySql {
            selectIfExists(
                { database.getPreOrderDao().hasOrder(id) },
                { callUnsafeSelect { database.getPreOrderDao().getOrder(id) } }
            )
        }
    }

    /**
     * select runs only when check returns true. For example, a check returning false yields null
     * and select never runs.
     */
    private suspend fun <R> selectIfExists(check: suspend () -> Boolean, select: suspend () -> R): R? =
        if (check()) select() else null
}

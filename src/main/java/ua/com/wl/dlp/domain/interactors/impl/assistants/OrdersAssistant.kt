package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import app.shop.dao.OrderHistoryDao
import rate.RateEntity
import orders.OrderDetails
import order.Order
import order.OrderItem
import api.response.PagedResult
import rating.OrderRateResult
import ua.com.wl.dlp.data.db.UployalDatabase

class OrdersAssistant(private val database: UployalDatabase) {

    private val UployalDatabase.orderHistoryDao: OrderHistoryDao
        get() = preOrderDao

    /**
     * Update the order rate in the orders cache
     *     @param rateResponse a result object from the rate request to apply to the orders cache
     */
    suspend fun processOrderRateResponse(rateResponse: OrderRateResult) {
        // Running the check, read and write in one transaction keeps another writer from replacing
        // the row between them.
        database.withTransaction {
            // A result without an order id cannot be matched to a cached row, so it is ignored.
            val orderId = rateResponse.orderId
            // Only orders already in the cache get a rate; an unknown id creates no row.
            if (!database.orderHistoryDao.hasOrder(orderId)) return@withTransaction
            val order: OrderDetails? = database.orderHistoryDao.getOrder(orderId)
            if (order != null) {
                val updatedModel = order.copy(
                    rate = RateEntity(
                        rateResponse.value,
                        rateResponse.comment
                    )
                )
                // The expanded state is set after copy, so it is carried over explicitly to keep
                // the list row open or closed as it was.
                updatedModel.isExpanded = order.isExpanded
                database.orderHistoryDao.insertOrder(updatedModel)
            }
        }
    }

    /**
     * Save the order from the order request into the orders cache
     *     @param orderResponse a result object from the order request to save into the orders cache
     */
    suspend fun processOrderResponse(orderResponse: Order) {
        database.withTransaction {
            if (database.orderHistoryDao.hasOrder(orderResponse.id)) {
                val order: OrderDetails? = database.orderHistoryDao.getOrder(orderResponse.id)
                // The order is already cached, pass the cached copy to the mapping
                database.orderHistoryDao.insertOrder(
                    orderResponse.toOrderDetails(
                        order
                    )
                )
            } else {
                // The order is not cached yet
                database.orderHistoryDao.updateOrder(orderResponse.toOrderDetails(null))
            }
        }
    }

    /**
     * Save the list of orders from the orders request into the orders cache
     *     @param pagedResponse a result object from the orders request to save into the orders cache
     */
    suspend fun processOrdersResponse(pagedResponse: PagedResult<OrderItem>) {
        // Both page fields are required to place items in the cache; if either is null the whole
        // page is skipped without writing anything.
        database.withTransaction {
            val pageNumber = pagedResponse.pageNumber ?: return@withTransaction
            val pageSize = pagedResponse.pageSize ?: return@withTransaction
            // The first page replaces the cache, so orders gone from the server disappear; later
            // pages append to what page 1 left.
            if (pageNumber == 1)
                database.orderHistoryDao.deleteAllOrders()
            pagedResponse.items.forEachIndexed { index, item ->
                val actualIndex = (pageNumber - 1) * pageSize + index
                // Since page 1 clears everything, a hit here means the order was written earlier
                // in this or another page after the last refresh.
                if (database.orderHistoryDao.hasOrder(item.id)) {
                    val order: OrderDetails? = database.orderHistoryDao.getOrder(item.id)
                    // The order is already cached, pass the cached copy to the mapping
                    database.orderHistoryDao.insertOrder(
                        item.toOrderDetails(
                            actualIndex,
                            order
                        )
                    )
                } else {
                    // The order is not cached yet
                    database.orderHistoryDao.updateOrder(item.toOrderDetails(actualIndex, null))
                }
            }
        }
    }
}

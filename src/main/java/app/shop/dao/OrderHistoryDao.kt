/*
 * Stored order details are keyed by orderId: the single reads return null when absent, hasOrder
 * only checks existence, and inserts, updates and a full wipe change the rows.
 */
package app.shop.dao

import kotlinx.coroutines.flow.Flow
import orders.OrderDetails

/**
 * Suspend access to stored order details, plus a paging source and a flow of one order.
 */
interface OrderHistoryDao {
    suspend fun getOrder(orderId: Int): OrderDetails?

    suspend fun hasOrder(orderId: Int): Boolean

    suspend fun insertOrder(orderDetails: OrderDetails)

    fun pagedOrders(): OrderPagingSource

    suspend fun deleteAllOrders()

    suspend fun updateOrder(orderDetails: OrderDetails)

    fun observeOrder(orderId: Int): Flow<OrderDetails?>
}

package app.shop.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import orders.OrderDetails;

/**
 * Suspend-style access to stored order details, plus a paging source and a per-shop flow for
 * reading orders.
 */
public interface OrderHistoryDao {
    Object getOrder(int orderId, Continuation<? super OrderDetails> continuation);

    Object hasOrder(int orderId, Continuation<? super Boolean> continuation);

    Object insertOrder(OrderDetails orderDetails, Continuation<? super Unit> continuation);

    OrderPagingSource pagedOrders();

    Object deleteAllOrders(Continuation<? super Unit> continuation);

    Object updateOrder(OrderDetails orderDetails, Continuation<? super Unit> continuation);

    Flow observeOrder(int orderId);
}

/*
 * Declares card access as paged one-shot suspend calls keyed by order id. It also offers streams:
 * a Flow of one card's details and a Flow of PagingData for scrolling lists.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import app.rating.RateOrderRequest;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import orders.OrderDetails;

import order.Order;
import order.OrderItem;

import preorder.PreOrder;

import rating.OrderRateResult;

import ua.com.wl.dlp.domain.Result;

public interface CardsRepository {
    Object getCards(int page, int pageSize, Continuation<? super Result<? extends PagedResult<PreOrder>>> continuation);
    Object getCardDetails(int orderId, Continuation<? super Result<Order>> continuation);
    Object getCardHistory(int orderId, int page, Continuation<? super Result<? extends PagedResult<OrderItem>>> continuation);
    /**
     * Sends a RateOrderRequest for the given order id and answers with an OrderRateResult.
     */
    Object updateCard(int orderId, RateOrderRequest rateOrderRequest, Continuation<? super Result<? extends OrderRateResult>> continuation);

    Flow<OrderDetails> observeCard(int orderId);

    Flow<PagingData<OrderDetails>> pagedCards(int pageSize, PagingConfig pagingConfig);
}

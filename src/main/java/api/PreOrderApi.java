/*
 * Declares Retrofit suspend endpoints that create and fetch pre-orders and list and fetch orders.
 * Every path here is relative, so it is resolved against the base URL's path. Creating and
 * fetching one pre-order return PreOrder2, while the pre-order list returns items of the type
 * PreOrder.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import order.Order;
import order.OrderItem;
import preorder.PreOrder;
import preorder.PreOrder2;
import api.response.ApiResult;
import api.response.PagedResult;
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest;

import retrofit2.Response;

public interface PreOrderApi {

    /**
     * The PreOrderRequest is sent as the JSON body, and the created pre-order comes back in the
     * same shape that getPreOrder returns.
     */
    @POST("api/mobile/v2/pre-order/")
    Object createPreOrder(@Body PreOrderRequest dto, Continuation<? super Response<ApiResult<PreOrder2>>> cont);

    @GET("api/mobile/v2/pre-order/{pre_order_id}/")
    Object getPreOrder(@Path("pre_order_id") int preOrderId, Continuation<? super Response<ApiResult<PreOrder2>>> cont);

    @GET("api/mobile/v2/pre-order/")
    Object getPreOrders(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                        Continuation<? super Response<ApiResult<PagedResult<PreOrder>>>> cont);

    /**
     * Orders are read through a different resource than pre-orders and are paged the same way.
     */
    @GET("api/mobile/v2/order/")
    Object getOrders(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                     Continuation<? super Response<ApiResult<PagedResult<OrderItem>>>> cont);

    @GET("api/mobile/v2/order/{order_id}/")
    Object getOrder(@Path("order_id") int orderId, Continuation<? super Response<ApiResult<Order>>> cont);
}

/*
 * Declares v1 Retrofit suspend endpoints that read one order's rate or the last order's rate and
 * submit a rating. Replies decode straight into OrderRateResult with no ApiResult layer. Every
 * path here is relative, with no leading slash.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import rating.OrderRateResult;
import app.rating.RateOrderRequest;

import retrofit2.Response;

public interface OrderRateApi {

    @GET("api/mobile/v1/consumer/order-rates/{order_id}/")
    Object getOrderRate(@Path("order_id") int orderId, Continuation<? super Response<OrderRateResult>> cont);

    @GET("api/mobile/v1/consumer/last-order-rate/")
    Object getLastOrderRate(Continuation<? super Response<OrderRateResult>> cont);

    /**
     * PATCH sends the RateOrderRequest to the same URL that getOrderRate reads.
     */
    @PATCH("api/mobile/v1/consumer/order-rates/{order_id}/")
    Object submitOrderRate(@Path("order_id") int orderId, @Body RateOrderRequest request,
                           Continuation<? super Response<OrderRateResult>> cont);
}

package api;

import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.f_2;
import mc.n;
import mc.s_2;
import rating.OrderRate;
import rating.OrderRateResult;
import app.rating.RateOrderRequest;

import retrofit2.Response;

/**
 * Order ratings on v1 paths without a leading slash; responses are not wrapped in ApiResult.
 */
public interface OrderRateApi {

    @f_2("api/mobile/v1/consumer/order-rates/{order_id}/")
    Object getOrderRate(@s_2("order_id") int orderId, Continuation<? super Response<OrderRate>> cont);

    @f_2("api/mobile/v1/consumer/last-order-rate/")
    Object getLastOrderRate(Continuation<? super Response<OrderRate>> cont);

    /**
     * The order id is both the path segment and the key of the rating being submitted.
     */
    @n("api/mobile/v1/consumer/order-rates/{order_id}/")
    Object submitOrderRate(@s_2("order_id") int orderId, @a_2 RateOrderRequest request,
                           Continuation<? super Response<OrderRateResult>> cont);
}

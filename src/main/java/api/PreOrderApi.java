package api;

import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.f_2;
import mc.o_2;
import mc.s_2;
import mc.t_2;
import order.Order;
import order.OrderItem;
import preorder.PreOrder;
import preorder.PreOrder2;
import api.response.ApiResult;
import api.response.PagedResult;
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest;

import retrofit2.Response;

/**
 * Pre-order and order endpoints; all paths here lack a leading slash.
 */
public interface PreOrderApi {

    /**
     * Creating a pre-order and fetching one both return PreOrder2, while the paged list returns
     * PreOrder items.
     */
    @o_2("api/mobile/v2/pre-order/")
    Object createPreOrder(@a_2 PreOrderRequest dto, Continuation<? super Response<ApiResult<PreOrder2>>> cont);

    @f_2("api/mobile/v2/pre-order/{pre_order_id}/")
    Object getPreOrder(@s_2("pre_order_id") int preOrderId, Continuation<? super Response<ApiResult<PreOrder2>>> cont);

    @f_2("api/mobile/v2/pre-order/")
    Object getPreOrders(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                        Continuation<? super Response<ApiResult<PagedResult<PreOrder>>>> cont);

    /**
     * Orders are a separate resource from pre-orders, with their own item type.
     */
    @f_2("api/mobile/v2/order/")
    Object getOrders(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                     Continuation<? super Response<ApiResult<PagedResult<OrderItem>>>> cont);

    @f_2("api/mobile/v2/order/{order_id}/")
    Object getOrder(@s_2("order_id") int orderId, Continuation<? super Response<ApiResult<Order>>> cont);
}

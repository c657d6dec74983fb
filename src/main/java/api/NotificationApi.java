package api;

import balance.BalanceHistoryItem;
import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.f_2;
import mc.o_2;
import mc.t_2;
import notificationrequests.NotificationReadRequest;
import app.notifications.NotificationCounts;
import api.response.ApiResponse;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

/**
 * Balance history, notification list and read marking. A null page or page size leaves that
 * parameter out.
 */
public interface NotificationApi {

    @f_2("/api/mobile/v2/consumer/balance/history/")
    Object getBalanceHistory(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                             Continuation<? super Response<ApiResult<PagedResult<BalanceHistoryItem>>>> cont);

    @o_2("/api/mobile/v2/notification/read/")
    Object markNotificationRead(@a_2 NotificationReadRequest request, Continuation<? super Response<ApiResponse>> cont);

    /**
     * The result type holds notification counts, not a PagedResult, even though the call takes
     * paging parameters.
     */
    @f_2("/api/mobile/v2/notification/")
    Object getNotifications(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                            Continuation<? super Response<ApiResult<NotificationCounts>>> cont);
}

/*
 * Declares the Retrofit suspend endpoints for the consumer's balance history, the notification
 * list, and marking notifications as read.
 */
package api;

import balance.BalanceHistoryItem;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import notificationrequests.NotificationReadRequest;
import app.notifications.NotificationCounts;
import api.response.ApiResponse;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

public interface NotificationApi {

    /**
     * The history is paged through page and pageSize, and a null value leaves that query parameter
     * out.
     */
    @GET("/api/mobile/v2/consumer/balance/history/")
    Object getBalanceHistory(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                             Continuation<? super Response<ApiResult<PagedResult<BalanceHistoryItem>>>> cont);

    @POST("/api/mobile/v2/notification/read/")
    Object markNotificationRead(@Body NotificationReadRequest request, Continuation<? super Response<ApiResponse>> cont);

    /**
     * Takes paging parameters, yet the reply decodes into NotificationCounts and not a
     * PagedResult.
     */
    @GET("/api/mobile/v2/notification/")
    Object getNotifications(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                            Continuation<? super Response<ApiResult<NotificationCounts>>> cont);
}

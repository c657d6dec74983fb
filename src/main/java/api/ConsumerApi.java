/*
 * Declares the consumer's Retrofit suspend endpoints for referrals, business info, profile read
 * and update, QR code, ranking, groups and lead referral. Most results come wrapped in ApiResult.
 * Ranking and groups decode straight into PagedResult and ResultList with no ApiResult layer, so
 * their callers must unwrap them differently.
 */
package api;

import business.info.BusinessInfoResponse;
import consumer.ConsumerReferralsResponse;
import consumer.InviteResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;
import app.profile.ProfileResponse;
import app.profile.QrCodeResponse;
import profile.request.ProfileRequest;
import rank.RankResponse;
import referralrequests.ReferLeadRequest;
import api.response.ApiResult;
import api.response.PagedResult;
import api.response.ResultList;

import retrofit2.Response;

public interface ConsumerApi {

    @GET("/api/mobile/v2/consumer/referral/")
    Object getReferrals(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                        Continuation<? super Response<ApiResult<PagedResult<ConsumerReferralsResponse>>>> cont);

    /**
     * This is the only call here with the Unauthorized: permit header.
     */
    @GET("/api/mobile/v2/business/info/")
    @Headers("Unauthorized: permit")
    Object getBusinessInfo(Continuation<? super Response<ApiResult<BusinessInfoResponse>>> cont);

    @GET("/api/mobile/v2/consumer/profile/")
    Object getProfile(Continuation<? super Response<ApiResult<ProfileResponse>>> cont);

    @GET("/api/mobile/v2/consumer/qr-code/")
    Object getQrCode(Continuation<? super Response<ApiResult<QrCodeResponse>>> cont);

    /**
     * PATCH sends only the fields set in ProfileRequest and decodes the reply as the same
     * ProfileResponse type that getProfile returns.
     */
    @PATCH("/api/mobile/v2/consumer/profile/")
    Object updateProfile(@Body ProfileRequest request, Continuation<? super Response<ApiResult<ProfileResponse>>> cont);

    /**
     * The reply is a bare PagedResult, not wrapped in ApiResult, and language is passed as a query
     * value.
     */
    @GET("/api/mobile/v2/rank/")
    Object getRanking(@Query("language") String language, Continuation<? super Response<PagedResult<RankResponse>>> cont);

    /**
     * Items are typed as Object, so callers must cast or inspect each group themselves.
     */
    @GET("/api/mobile/v2/consumer/group/")
    Object getGroups(Continuation<? super Response<ResultList<Object>>> cont);

    @POST("/api/mobile/v2/consumer/refer-lead/")
    Object referLead(@Body ReferLeadRequest request, Continuation<? super Response<ApiResult<InviteResponse>>> cont);
}

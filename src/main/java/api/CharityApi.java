/*
 * Declares the Retrofit suspend endpoints that fetch one charity, list charities as pages, and
 * post a donation to one charity. Results decode into ApiResult wrappers, and the list is wrapped
 * in PagedResult.
 */
package api;

import charity.CharityItem;
import charity.DonateResult;
import charity.SocialProject;
import charityrequests.DonateRequest;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

public interface CharityApi {

    @GET("/api/mobile/v2/charity/{charity_id}/")
    Object getCharity(@Path("charity_id") int charityId, Continuation<? super Response<ApiResult<SocialProject>>> cont);

    /**
     * Retrofit leaves out any query parameter whose value is null, so callers can pass null for
     * filters they don't use; statusIn goes out as a single string.
     */
    @GET("/api/mobile/v2/charity/")
    Object getCharities(@Query("status__in") String statusIn, @Query("city") Integer cityId,
                        @Query("page") Integer page, @Query("page_size") Integer pageSize,
                        Continuation<? super Response<ApiResult<PagedResult<CharityItem>>>> cont);

    /**
     * The charity id fills the path segment, and the DonateRequest is sent as the JSON body.
     */
    @POST("/api/mobile/v2/charity/{charity_id}/donate/")
    Object donateToCharity(@Path("charity_id") int charityId, @Body DonateRequest dto,
                           Continuation<? super Response<ApiResult<DonateResult>>> cont);
}

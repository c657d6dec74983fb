/*
 * Declares one Retrofit suspend endpoint that lists cities page by page.
 */
package api;

import ua.com.wl.dlp.data.db.entities.shop.City;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

public interface CityApi {

    /**
     * Has the Unauthorized: permit header; a null page or pageSize leaves that parameter out of
     * the query.
     */
    @GET("/api/mobile/v2/business/city/")
    @Headers("Unauthorized: permit")
    Object getCities(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                     Continuation<? super Response<ApiResult<PagedResult<City>>>> cont);
}

/*
 * Declares Retrofit suspend endpoints that list promotions with filters and fetch one promotion.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import app.promotion.Promotion;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

public interface PromotionApi {

    /**
     * type and type__in are separate parameters, one taking a single value and one taking a list
     * string; any null argument is left out of the query.
     */
    @GET("/api/mobile/v2/promotion/")
    Object getPromotions(@Query("shop") Integer shopId, @Query("offer") Integer offerId,
                         @Query("category") Integer categoryId, @Query("type") String type,
                         @Query("type__in") String typeIn, @Query("status") String status,
                         @Query("overall_type") String overallType, @Query("order_by") String orderBy,
                         @Query("page") Integer page, @Query("page_size") Integer pageSize,
                         Continuation<? super Response<ApiResult<PagedResult<Promotion>>>> cont);

    /**
     * Unlike the list, this reply decodes straight into Promotion with no ApiResult wrapper.
     */
    @GET("/api/mobile/v2/promotion/{promo_id}/")
    Object getPromotion(@Path("promo_id") int promoId, Continuation<? super Response<Promotion>> cont);
}

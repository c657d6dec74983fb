package api;

import kotlin.coroutines.Continuation;
import mc.f_2;
import mc.s_2;
import mc.t_2;
import promotion.Promotion;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

/**
 * Promotion search and single-promotion lookup.
 */
public interface PromotionApi {

    /**
     * Each filter is optional; type and type__in are separate parameters, and both may be sent.
     */
    @f_2("/api/mobile/v2/promotion/")
    Object getPromotions(@t_2("shop") Integer shopId, @t_2("offer") Integer offerId,
                         @t_2("category") Integer categoryId, @t_2("type") String type,
                         @t_2("type__in") String typeIn, @t_2("status") String status,
                         @t_2("overall_type") String overallType, @t_2("order_by") String orderBy,
                         @t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                         Continuation<? super Response<ApiResult<PagedResult<Promotion>>>> cont);

    /**
     * Returns a bare Promotion, with no ApiResult wrapper, unlike the list call.
     */
    @f_2("/api/mobile/v2/promotion/{promo_id}/")
    Object getPromotion(@s_2("promo_id") int promoId, Continuation<? super Response<Promotion>> cont);
}

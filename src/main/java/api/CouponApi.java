package api;

import coupon.CouponResponse;
import coupon.CouponWalletResponse;
import kotlin.coroutines.Continuation;
import mc.f_2;
import mc.s_2;
import mc.t_2;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

/**
 * Coupon details, paged coupon lists and wallet-pass data for a coupon.
 */
public interface CouponApi {

    @f_2("/api/mobile/v2/coupon/{coupon_id}/")
    Object getCoupon(@s_2("coupon_id") int couponId, Continuation<? super Response<ApiResult<CouponResponse>>> cont);

    @f_2("/api/mobile/v2/coupon/")
    Object getCoupons(@t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                      Continuation<? super Response<ApiResult<PagedResult<CouponResponse>>>> cont);

    /**
     * The barcode becomes a path segment, so its exact text is part of the URL.
     */
    @f_2("/api/mobile/v2/coupon/{coupon_id}/gpay/{coupon_barcode}/")
    Object getCouponGpayPass(@s_2("coupon_id") int couponId, @s_2("coupon_barcode") String couponBarcode,
                             Continuation<? super Response<ApiResult<CouponWalletResponse>>> cont);
}

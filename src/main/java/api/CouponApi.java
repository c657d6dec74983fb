/*
 * Declares the Retrofit suspend endpoints that fetch one coupon, list coupons in pages, and get a
 * wallet-pass response for one coupon barcode.
 */
package api;

import coupon.CouponResponse;
import coupon.CouponWalletResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import api.response.ApiResult;
import api.response.PagedResult;

import retrofit2.Response;

public interface CouponApi {

    @GET("/api/mobile/v2/coupon/{coupon_id}/")
    Object getCoupon(@Path("coupon_id") int couponId, Continuation<? super Response<ApiResult<CouponResponse>>> cont);

    /**
     * A null page or pageSize leaves that parameter out of the query, so the server's defaults
     * apply.
     */
    @GET("/api/mobile/v2/coupon/")
    Object getCoupons(@Query("page") Integer page, @Query("page_size") Integer pageSize,
                      Continuation<? super Response<ApiResult<PagedResult<CouponResponse>>>> cont);

    /**
     * Retrofit percent-encodes path values by default, so a barcode that contains a slash or space
     * stays inside its single path segment.
     */
    @GET("/api/mobile/v2/coupon/{coupon_id}/gpay/{coupon_barcode}/")
    Object getCouponGpayPass(@Path("coupon_id") int couponId, @Path("coupon_barcode") String couponBarcode,
                             Continuation<? super Response<ApiResult<CouponWalletResponse>>> cont);
}

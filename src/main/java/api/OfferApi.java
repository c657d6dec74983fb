/*
 * Declares the Retrofit suspend endpoints for offers: a shop's rubric offers, the filtered offer
 * list, one offer's details, and recording a view. The nested OfferApiDefaults lets callers pass a
 * bitmask that turns chosen getOffers arguments into null before the call. Retrofit drops null
 * query values, so those filters are left out of the request.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import offer.Offer;
import offer.OfferDetails;
import offer.OfferShopItem;
import api.response.ApiResult;
import api.response.PagedResult;
import views.BalanceChangeResponse;

import retrofit2.Response;

public interface OfferApi {

    /**
     * This path is under the rubric resource, not the offer resource, and it takes a language
     * query value.
     */
    @GET("/api/mobile/v2/rubric/consumer/shops/{shop_id}/")
    Object getShopOffers(@Path("shop_id") int shopId, @Query("language") String lang,
                         @Query("page") Integer page, @Query("page_size") Integer pageSize,
                         Continuation<? super Response<ApiResult<PagedResult<OfferShopItem>>>> cont);

    /**
     * All eleven filters can be null, and each non-null one adds its query parameter; for example,
     * passing only cityId 3 and page 1 sends city=3&page=1.
     */
    @GET("/api/mobile/v2/offer/")
    Object getOffers(@Query("city") Integer cityId, @Query("shop") Integer shopId,
                     @Query("promotion") Integer promoId, @Query("chain") Integer chainId,
                     @Query("rubric") Integer rubricId, @Query("is_promo") Boolean isPromo,
                     @Query("is_novelty") Boolean isNovelty, @Query("in_favourite") Boolean inFavourite,
                     @Query("query") String query, @Query("page") Integer page,
                     @Query("page_size") Integer pageSize, Continuation<? super Response<ApiResult<PagedResult<Offer>>>> cont);

    /**
     * shopId can be null to ask for the offer without tying it to a shop.
     */
    @GET("/api/mobile/v2/offer/{offer_id}/")
    Object getOffer(@Path("offer_id") int offerId, @Query("shop") Integer shopId,
                    Continuation<? super Response<ApiResult<OfferDetails>>> cont);

    @POST("/api/mobile/v2/offer/{offer_id}/view/")
    Object recordOfferView(@Path("offer_id") int offerId, Continuation<? super Response<ApiResult<BalanceChangeResponse>>> cont);

    /**
     * Holds a static helper that applies a mask over the optional arguments of getOffers.
     */
    final class OfferApiDefaults {

        // Each set bit in mask replaces the matching argument with null before the call.
        public static Object getOffers(OfferApi api, Integer cityId, Integer shopId, Integer promoId,
                                Integer chainId,
                                Integer rubricId, Boolean isPromo, Boolean isNovelty,
                                Boolean inFavourite,
                                String query, Integer page, Integer pageSize,
                                Continuation cont,
                                int mask) {
            // Bits 0 to 10 follow the argument order from cityId to pageSize, and higher bits are
            // ignored; for example, mask 0b0010_0000_0011 (515) nulls cityId, shopId and page and
            // keeps the rest as passed.
            if ((mask & 0b0001) != 0) {
                cityId = null;
            }
            if ((mask & 0b0010) != 0) {
                shopId = null;
            }
            if ((mask & 0b0100) != 0) {
                promoId = null;
            }
            if ((mask & 0b1000) != 0) {
                chainId = null;
            }
            if ((mask & 0b0001_0000) != 0) {
                rubricId = null;
            }
            if ((mask & 0b0010_0000) != 0) {
                isPromo = null;
            }
            if ((mask & 0b0100_0000) != 0) {
                isNovelty = null;
            }
            if ((mask & 0b1000_0000) != 0) {
                inFavourite = null;
            }
            if ((mask & 0b0001_0000_0000) != 0) {
                query = null;
            }
            if ((mask & 0b0010_0000_0000) != 0) {
                page = null;
            }
            if ((mask & 0b0100_0000_0000) != 0) {
                pageSize = null;
            }
            // The arguments, now nulled where their bit was set, go to the api instance in the
            // same order together with the caller's continuation, and its Object result is
            // returned unchanged.
            return api.getOffers(
                    cityId, shopId, promoId, chainId, rubricId, isPromo, isNovelty, inFavourite, query, page, pageSize, cont);
        }
    }
}

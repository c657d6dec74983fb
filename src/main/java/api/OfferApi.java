package api;

import kotlin.coroutines.Continuation;
import mc.f_2;
import mc.o_2;
import mc.s_2;
import mc.t_2;
import offer.Offer;
import offer.OfferDetails;
import offer.OfferShopItem;
import api.response.ApiResult;
import api.response.PagedResult;
import views.BalanceChangeResponse;

import retrofit2.Response;

/**
 * Offer lists, offer details and view recording.
 */
public interface OfferApi {

    @f_2("/api/mobile/v2/rubric/consumer/shops/{shop_id}/")
    Object getShopOffers(@s_2("shop_id") int shopId, @t_2("language") String lang,
                         @t_2("page") Integer page, @t_2("page_size") Integer pageSize,
                         Continuation<? super Response<ApiResult<PagedResult<OfferShopItem>>>> cont);

    /**
     * Every filter is boxed, so null is allowed for each one.
     */
    @f_2("/api/mobile/v2/offer/")
    Object getOffers(@t_2("city") Integer cityId, @t_2("shop") Integer shopId,
                     @t_2("promotion") Integer promoId, @t_2("chain") Integer chainId,
                     @t_2("rubric") Integer rubricId, @t_2("is_promo") Boolean isPromo,
                     @t_2("is_novelty") Boolean isNovelty, @t_2("in_favourite") Boolean inFavourite,
                     @t_2("query") String query, @t_2("page") Integer page,
                     @t_2("page_size") Integer pageSize, Continuation<? super Response<ApiResult<PagedResult<Offer>>>> cont);

    @f_2("/api/mobile/v2/offer/{offer_id}/")
    Object getOffer(@s_2("offer_id") int offerId, @t_2("shop") Integer shopId,
                    Continuation<? super Response<ApiResult<OfferDetails>>> cont);

    @o_2("/api/mobile/v2/offer/{offer_id}/view/")
    Object recordOfferView(@s_2("offer_id") int offerId, Continuation<? super Response<ApiResult<BalanceChangeResponse>>> cont);

    /**
     * Lets callers leave out any of the eleven getOffers filters by passing a bit mask.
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
            // Bit 0 is cityId and bit 10 is pageSize. For example, mask 0b0110_0000_0000 (1536)
            // clears only page and pageSize. Bits above 10 are ignored.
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
            // The caller's original values are passed through unchanged wherever the mask bit is
            // clear.
            return api.getOffers(
                    cityId, shopId, promoId, chainId, rubricId, isPromo, isNovelty, inFavourite, query, page, pageSize, cont);
        }
    }
}

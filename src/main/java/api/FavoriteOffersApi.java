package api;

import kotlin.coroutines.Continuation;
import mc.b_2;
import mc.o_2;
import mc.s_2;
import api.response.ApiResponse;

import retrofit2.Response;

/**
 * Favourite offers on the v1 paths; add and remove use the same path with different annotations.
 */
public interface FavoriteOffersApi {

    @o_2("/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    Object addFavoriteOffer(@s_2("offer_id") int offerId, Continuation<? super Response<ApiResponse>> cont);

    @b_2("/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    Object removeFavoriteOffer(@s_2("offer_id") int offerId, Continuation<? super Response<ApiResponse>> cont);
}

/*
 * Marks and unmarks an offer as a favourite through the v1 API. Both calls use the same URL and
 * differ only in HTTP method.
 */
package api;

import kotlin.coroutines.Continuation;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.Path;
import api.response.ApiResponse;

import retrofit2.Response;

public interface FavoriteOffersApi {

    /**
     * POST adds the favourite, while removeFavoriteOffer sends DELETE to the same path.
     */
    @POST("/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    Object addFavoriteOffer(@Path("offer_id") int offerId, Continuation<? super Response<ApiResponse>> cont);

    @DELETE("/api/mobile/v1/consumer/favorite-offers/{offer_id}/")
    Object removeFavoriteOffer(@Path("offer_id") int offerId, Continuation<? super Response<ApiResponse>> cont);
}

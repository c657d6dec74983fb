/*
 * Declares v1 Retrofit suspend endpoints that fetch a rank's text for one locale and send
 * feedback. Replies decode straight into their types with no ApiResult layer.
 */
package api;

import feedback.FeedbackResponse;
import feedbackrequests.FeedbackRequest;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rank.RankResponse;

import retrofit2.Response;

public interface RankFeedbackApi {

    /**
     * Both the rank id and the locale fill path segments, so the locale string must be a valid
     * single segment.
     */
    @GET("/api/mobile/v1/consumer/ranks/{id}/language/{locale}/")
    Object getRankByLanguage(@Path("id") int rankId,
                             @Path("locale") String locale,
                             Continuation<? super Response<RankResponse>> continuation);

    @POST("/api/mobile/v1/consumer/feedback/")
    Object sendFeedback(@Body FeedbackRequest request, Continuation<? super Response<FeedbackResponse>> continuation);
}

package api;

import feedback.FeedbackResponse;
import feedbackrequests.FeedbackRequest;
import kotlin.coroutines.Continuation;
import mc.a_2;
import mc.f_2;
import mc.o_2;
import mc.s_2;
import rank.RankResponse;

import retrofit2.Response;

/**
 * Rank lookups and feedback use the v1 paths and return bare responses, with no ApiResult wrapper.
 */
public interface RankFeedbackApi {

    /**
     * The rank id and locale both fill path segments, so the locale must be a plain path segment.
     */
    @f_2("/api/mobile/v1/consumer/ranks/{id}/language/{locale}/")
    Object getRankByLanguage(@s_2("id") int rankId,
                             @s_2("locale") String locale,
                             Continuation<? super Response<RankResponse>> continuation);

    @o_2("/api/mobile/v1/consumer/feedback/")
    Object sendFeedback(@a_2 FeedbackRequest request, Continuation<? super Response<FeedbackResponse>> continuation);
}

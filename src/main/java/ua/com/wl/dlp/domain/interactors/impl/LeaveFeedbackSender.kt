/*
 * Sends the prepared feedback request through the interactor's appConfig and returns the raw
 * Retrofit response without checking its status.
 */
package ua.com.wl.dlp.domain.interactors.impl

import feedback.FeedbackResponse
import feedbackrequests.FeedbackRequest
import retrofit2.Response

internal class LeaveFeedbackSender(
        private val impl: ConsumerInteractorImpl,
        private val request: FeedbackRequest
) {
    suspend operator fun invoke(): Response<FeedbackResponse> = impl.appConfig.sendFeedback(request)
}

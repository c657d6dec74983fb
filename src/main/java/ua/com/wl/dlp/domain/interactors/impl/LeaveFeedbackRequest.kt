/*
 * Fills a FeedbackRequest builder from explicit contact details, falling back to the profile's
 * phone and email when those are null. The app version is labelled with a localized string read
 * through the interactor's context.
 */
package ua.com.wl.dlp.domain.interactors.impl

import feedbackrequests.FeedbackRequest
import io.uployal.pro.R
import app.data.profile.Profile

internal class LeaveFeedbackRequest(
    private val phone: String?,
    private val profile: Profile?,
    private val email: String?,
    private val message: String?,
    private val consumerInteractor: ConsumerInteractorImpl,
    private val appVersion: String?
) : (FeedbackRequest.Builder) -> Unit {

    override fun invoke(builder: FeedbackRequest.Builder) {
        with(builder) {
            this.phone = this@LeaveFeedbackRequest.phone ?: profile?.phone
            this.email = this@LeaveFeedbackRequest.email ?: profile?.email
            this.message = this@LeaveFeedbackRequest.message
            // The value sent is the localized label and the version joined by a single space.
            this.appVersion = buildString {
                append(consumerInteractor.context.getString(R.string.dlp_feedback_app_version))
                append(" ")
                append(this@LeaveFeedbackRequest.appVersion)
            }
        }
    }
}

package ua.com.wl.dlp.domain.interactors.impl

import authrequests.AppVersionRequest

internal class SignUpRegistrationAction(
    private val interactor: AuthInteractorImpl,
    private val appVersion: String
) {

    /**
     * Registration runs only after sign-up succeeded; passing null means no error factory wraps
     * failures here.
     */
    suspend operator fun invoke(isSignedUpSuccess: Boolean) {
        if (isSignedUpSuccess) {
            // Sends the app version through the use case's API wrapper, without an error factory
            interactor.callApi({ interactor.authApi.registerDevice(AppVersionRequest(appVersion = appVersion)) }, null)
        }
    }
}

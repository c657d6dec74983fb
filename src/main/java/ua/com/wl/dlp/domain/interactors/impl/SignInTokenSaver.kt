/*
 * Copies the auth and refresh tokens from a sign-in response into the interactor's auth data
 * store.
 */
package ua.com.wl.dlp.domain.interactors.impl

import auth.SignResponse

internal class SignInTokenSaver(private val interactor: AuthInteractorImpl) : (SignResponse?) -> Unit {
    override fun invoke(result: SignResponse?) {
        interactor.run {
            // A null response still calls both setters, passing null for each token.
            authDataStore.setAuthToken(result?.token)
            authDataStore.setRefreshToken(result?.refreshToken)
        }
    }
}

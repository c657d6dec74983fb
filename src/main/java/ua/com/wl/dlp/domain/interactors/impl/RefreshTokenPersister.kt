/*
 * Stores a refresh response's auth token, then its refresh token, in the auth data store; a null
 * response passes null to both.
 */
package ua.com.wl.dlp.domain.interactors.impl

import auth.TokenResponse

internal class RefreshTokenPersister(private val impl: AuthInteractorImpl) : (TokenResponse?) -> Unit {
    override fun invoke(response: TokenResponse?) = with(impl.authDataStore) {
        setAuthToken(response?.token)
        setRefreshToken(response?.refreshToken)
    }
}

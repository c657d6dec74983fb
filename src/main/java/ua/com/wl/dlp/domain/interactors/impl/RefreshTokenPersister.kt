package ua.com.wl.dlp.domain.interactors.impl

import auth.TokenResponse

/**
 * A null response writes null to both the auth token and the refresh token.
 */
private class RefreshTokenPersister(private val impl: AuthInteractorImpl) : (TokenResponse?) -> Unit {
    override fun invoke(response: TokenResponse?) = with(impl.authDataStore) {
        setAuthToken(token = response?.token)
        setRefreshToken(refreshToken = response?.refreshToken)
    }
}

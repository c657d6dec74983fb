package ua.com.wl.dlp.domain.interactors.impl

import auth.TokenResponse

class VerificationTokenSaver(
    private val authInteractor: AuthInteractorImpl
) : Function1<TokenResponse?, Unit> {

    override fun invoke(p1: TokenResponse?) {
        // A missing response yields a null token, which is still passed to setAuthToken rather than
        // skipped.
        val token = p1?.token
        authInteractor.authDataStore.setAuthToken(token)
    }
}

/*
 * Wraps a failed sign-in call's message and cause in an AuthException, which is returned under the
 * general ApiException type.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object SignInErrorFactory : (String, Throwable) -> ApiException {
    override fun invoke(message: String, cause: Throwable): ApiException {
        return AuthException(message, cause)
    }
}

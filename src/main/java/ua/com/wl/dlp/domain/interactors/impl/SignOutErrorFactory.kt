/*
 * Builds the AuthException for a failed sign-out call, passing the message and cause by name and
 * returning it as an ApiException.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object SignOutErrorFactory : (String, Throwable) -> ApiException {
    override fun invoke(message: String, cause: Throwable): ApiException {
        return AuthException(message = message, cause = cause)
    }
}

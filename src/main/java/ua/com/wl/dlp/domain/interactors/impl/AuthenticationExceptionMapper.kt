/*
 * Wraps an error message and its cause in an AuthException, giving callers a mapper function that
 * returns an ApiException.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object AuthenticationExceptionMapper : (String, Throwable) -> ApiException {
	override fun invoke(message: String, throwable: Throwable): ApiException = AuthException(message, throwable)
}

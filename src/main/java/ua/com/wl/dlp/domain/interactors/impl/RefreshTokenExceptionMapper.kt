/*
 * Maps a token refresh failure message and its cause to an AuthException, matching the
 * ApiException-returning mapper signature.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object RefreshTokenExceptionMapper : (String, Throwable) -> ApiException {
	override fun invoke(message: String, throwable: Throwable): ApiException = AuthException(message, throwable)
}

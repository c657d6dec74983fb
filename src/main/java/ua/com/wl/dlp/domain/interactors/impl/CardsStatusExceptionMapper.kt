/*
 * Builds an AuthException from a message and a cause, typed as the function an API call uses to
 * map failures.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object CardsStatusExceptionMapper : (String, Throwable) -> ApiException {
	override fun invoke(message: String, throwable: Throwable): ApiException = AuthException(message, throwable)
}

/*
 * Turns a failure message and its cause into an AuthException for the profile deletion call's
 * error mapping.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object DeleteProfileExceptionMapper : (String, Throwable) -> ApiException {
	override fun invoke(message: String, throwable: Throwable): ApiException = AuthException(message, throwable)
}

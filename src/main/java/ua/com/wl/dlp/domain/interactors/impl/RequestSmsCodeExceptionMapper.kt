/*
 * Wraps the SMS code request's failure message and its cause in an AuthException for the API
 * call's error mapping.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object RequestSmsCodeExceptionMapper : (String, Throwable) -> ApiException {
	override fun invoke(message: String, throwable: Throwable): ApiException = AuthException(message, throwable)
}

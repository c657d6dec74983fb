package ua.com.wl.dlp.domain.exceptions.api.auth

import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * A failed sign-in, sign-up, code or token call, with the server's message and the cause.
 */
open class AuthException(message: String? = null, cause: Throwable? = null) :
    ApiException(message, cause)

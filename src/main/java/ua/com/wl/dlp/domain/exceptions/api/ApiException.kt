package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context

import ua.com.wl.dlp.domain.exceptions.CoreException

/**
 * A failed server call. The message is the server's error message (see ErrorsMapper), the cause
 * what failed underneath (the HttpException, the IOException of a lost connection ...).
 */
open class ApiException(message: String? = null, cause: Throwable? = null) :
    CoreException(message, cause) {

    /**
     * The server's message when it sent one, otherwise the generic error text.
     */
    override fun getLocalizedMessage(context: Context): String =
        message?.takeIf { it.isNotBlank() } ?: super.getLocalizedMessage(context)
}

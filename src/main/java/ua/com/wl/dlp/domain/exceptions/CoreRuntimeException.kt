package ua.com.wl.dlp.domain.exceptions

/**
 * A CoreException raised by the app's own runtime checks (database, pagination) rather than by
 * the server.
 */
open class CoreRuntimeException(message: String? = null, cause: Throwable? = null) :
    CoreException(message, cause)

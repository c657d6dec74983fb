/*
 * Base exception that can build a message for the user from string resources.
 */
package ua.com.wl.dlp.domain.exceptions

import android.content.Context

import io.uployal.pro.R

/**
 * Root of the app's own exceptions: each one can tell the user what went wrong in the user's
 * language; subclasses override getLocalizedMessage(context) for their own codes.
 */
open class CoreException(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause) {

    /**
     * Needs a Context because the text comes from resources; the base class falls back to the
     * generic runtime error.
     */
    open fun getLocalizedMessage(context: Context): String =
        context.getString(R.string.dlp_error_runtime)
}

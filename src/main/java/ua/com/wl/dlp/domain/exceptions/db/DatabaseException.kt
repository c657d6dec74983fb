/*
 * Wraps a database failure and takes its user text from the cause: an SqLiteQueryException
 * supplies its own text, and any other cause gets the generic query error.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context

import io.uployal.pro.R

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

class DatabaseException(cause: Throwable) : CoreRuntimeException(null, cause) {
    override fun getLocalizedMessage(context: Context): String {
        // The local copy lets the is-check smart cast, which the open cause property alone would
        // not allow.
        val cause = cause

        return if (cause is SqLiteQueryException) {
            cause.getLocalizedMessage(context)
        } else {
            context.getString(R.string.dlp_error_db_query)
        }
    }
}

/*
 * Base for database query failures; its localized text is the generic query error unless a
 * subclass overrides it.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context

import io.uployal.pro.R

open class SqLiteQueryException(message: String? = null) : Exception(message, null) {
    open fun getLocalizedMessage(context: Context): String {
        return context.getString(R.string.dlp_error_db_query)
    }
}

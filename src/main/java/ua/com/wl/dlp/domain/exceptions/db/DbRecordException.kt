/*
 * Localizes missing-record failures by message code. As an SqLiteQueryException subclass, its text
 * is what DatabaseException shows when wrapping it, and other codes get the generic query error.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context

import io.uployal.pro.R

class DbRecordException(message: String) : SqLiteQueryException(message) {
    override fun getLocalizedMessage(context: Context): String {
        return when (message) {
            "ENTITY_IS_NOT_EXISTS" -> context.getString(R.string.dlp_error_db_entity_is_not_exists)

            "ENTITY_IS_NOT_EXISTS_ANYMORE" ->
                context.getString(R.string.dlp_error_db_entity_is_not_exists_anymore)

            else -> super.getLocalizedMessage(context)
        }
    }
}

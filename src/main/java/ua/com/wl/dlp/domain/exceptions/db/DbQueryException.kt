package ua.com.wl.dlp.domain.exceptions.db

/**
 * A query that changed or found nothing where it had to (UPSERT_QUERY_ERROR, UPDATE_QUERY_ERROR,
 * DELETE_QUERY_ERROR, SELECT_QUERY_ERROR); shown as the generic database query error.
 */
class DbQueryException(message: String) : SqLiteQueryException(message)

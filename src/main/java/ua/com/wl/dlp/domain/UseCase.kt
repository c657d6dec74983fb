/*
 * Gives shared helpers that wrap Room queries and Retrofit calls, so callers get domain exceptions
 * or Result values instead of raw errors. The database helpers check the returned row counts,
 * existence checks or nullable results, and throw DbQueryException or DbRecordException with a
 * code string. callQuery catches everything its block throws and returns a Failure holding a
 * DatabaseException. When a database is given, it runs the block inside a Room transaction.
 * callApi turns a response into Success with its body, or into Failure with an ApiException, which
 * errorsMapper builds when an exceptionBuilder is supplied.
 */
package ua.com.wl.dlp.domain

import android.database.SQLException
import androidx.room.withTransaction
import errors.ErrorsMapper
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.db.DatabaseException
import ua.com.wl.dlp.domain.exceptions.db.DbQueryException
import ua.com.wl.dlp.domain.exceptions.db.DbRecordException
import ua.com.wl.dlp.domain.exceptions.db.SqLiteQueryException

open class UseCase(val errorsMapper: ErrorsMapper) {
    suspend fun <R> trySql(
        block: suspend () -> R,
    ): R {
        try {
            return block()
        } catch (e: Exception) {
            // Only android.database.SQLException becomes SqLiteQueryException, and the original
            // exception is not attached; any other exception is rethrown unchanged.
            if (e is SQLException) {
                throw SqLiteQueryException()
            } else {
                throw e
            }
        }
    }

    suspend fun <R> callQuery(
        database: UployalDatabase?,
        block: suspend () -> R,
    ): Result<R> {
        // Wraps the block's outcome, turning any exception into a DatabaseException failure
        suspend fun <R> queryInvocation(
            block: suspend () -> R,
        ): Result<R> {
            try {
                return Result.Success(block())
            } catch (e: Exception) {
                return Result.Failure(
                    DatabaseException(e)
                )
            }
        }

        return if(database == null) {
            queryInvocation(
                block = block
            )
        } else {
            // queryInvocation catches inside the transaction lambda, so the lambda returns a
            // Failure normally instead of throwing out of withTransaction.
            database.withTransaction {
                queryInvocation(
                    block = block
                )
            }
        }
    }

    suspend fun callUpsert(
        block: suspend () -> Long,
    ) {
        // Only a result of exactly 0 counts as a failed upsert; any other value, negative ones
        // included, passes.
        if(block() == 0L) {
            throw DbQueryException("UPSERT_QUERY_ERROR")
        }
    }

    suspend fun callUpdate(
        requireChanges: Boolean,
        block: suspend () -> Int,
    ) {
        // When requireChanges is false, an update that touches zero rows is accepted silently.
        if(block() == 0 && requireChanges) {
            throw DbQueryException("UPDATE_QUERY_ERROR")
        }
    }

    suspend fun callDelete(
        allowEmpty: Boolean,
        block: suspend () -> Int,
    ) {
        val deleted = block()
        // A negative count is a query error, while 0 fails only when allowEmpty is false; for
        // example, allowEmpty=false with 0 rows throws DbRecordException.
        if(deleted < 0) {
            throw DbQueryException("DELETE_QUERY_ERROR")
        }
        if(!allowEmpty && deleted == 0) {
            throw DbRecordException("ENTITY_IS_NOT_EXISTS_ANYMORE")
        }
    }

    suspend fun <R> callExists(
        check: suspend () -> Boolean,
        block: suspend () -> R,
    ): R {
        if(!check()) {
            throw DbRecordException("ENTITY_IS_NOT_EXISTS")
        }
        return block()
    }

    suspend fun <R> callExists(
        check: suspend () -> Boolean,
        check2: suspend () -> Boolean,
        block: suspend () -> R,
    ): R {
        // check2 runs only after check passes, and both throw the same message, so the caller
        // cannot tell which check failed.
        if(!check()) {
            throw DbRecordException("ENTITY_IS_NOT_EXISTS")
        }

        if(!check2()) {
            throw DbRecordException("ENTITY_IS_NOT_EXISTS")
        }
        return block()
    }

    suspend fun <R> callUnsafeSelect(
        block: suspend () -> R?,
    ): R {
        // A null result becomes DbQueryException, which lets the return type be non-null R.
        return block()
            ?: throw DbQueryException("SELECT_QUERY_ERROR")
    }

    suspend fun <R> callApi(
        call: suspend () -> Response<R>,
    ): Result<R?> = callApi(call, null)

    suspend fun <R> callApi(
        call: suspend () -> Response<R>,
        exceptionBuilder: ((String, Throwable) -> ApiException)?,
    ): Result<R?> {
        return try {
            val response = call()
            // Success depends only on the raw HTTP status, and the body may still be null, hence
            // Result<R?>.
            if(response.raw().isSuccessful) {
                Result.Success(response.body())
            } else if(exceptionBuilder == null) {
                Result.Failure(ApiException(cause = HttpException(response)))
            } else {
                Result.Failure(errorsMapper.mapError(response, exceptionBuilder))
            }
        } catch (e: Exception) {
            // Exceptions thrown by call() or by errorsMapper.mapError are both wrapped here as the
            // cause of an ApiException.
            Result.Failure(
                ApiException(cause = e)
            )
        }
    }

}

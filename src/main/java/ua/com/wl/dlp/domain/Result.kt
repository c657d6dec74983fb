/*
 * Carries an interactor outcome through a chain of steps so that exceptions don't escape. Callers
 * map, flatMap and attach side effects, then either unwrap the value or branch on the two
 * subclasses.
 */
package ua.com.wl.dlp.domain

import kotlin.coroutines.cancellation.CancellationException

/**
 * Outcome of an interactor call: Success with its value, or Failure with what went wrong (an
 * ApiException, a DatabaseException ...). The chain functions run only on their own branch, so a
 * failure passes through every step after it unchanged. They are inline, so their blocks may
 * suspend.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val throwable: Throwable) : Result<Nothing>()

    /**
     * Both a Failure and a Success holding null give null.
     */
    fun getOrNull(): T? = (this as? Success)?.value

    /**
     * The value of a Success; a Failure throws its throwable.
     */
    fun requireValue(): T = when (this) {
        is Success -> value
        is Failure -> throw throwable
    }

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /**
     * Unlike map, the transform may itself fail, and its Result replaces this one.
     */
    inline fun <R> flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> transform(value)
        is Failure -> this
    }

    /**
     * Runs block on the value and keeps the value; a block that throws or returns a Failure turns
     * the result into that failure.
     */
    inline fun flatMapWith(block: (T) -> Any?): Result<T> = when (this) {
        is Success -> try {
            // The block's return value is ignored unless it is a Failure; for example, flatMapWith
            // { save(it) } keeps the value when save returns Unit.
            block(value) as? Failure ?: this
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stays cancelled instead of turning into a
            // Failure.
            throw e
        } catch (e: Exception) {
            Failure(e)
        }
        is Failure -> this
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        if (this is Failure) action(throwable)
        return this
    }

    /**
     * Runs action for a success without a value.
     */
    inline fun onEmpty(action: () -> Unit): Result<T> {
        // Only a Success holding null counts; a Failure never triggers this.
        if (this is Success && value == null) action()
        return this
    }

    /**
     * Runs action either way, with true for a success.
     */
    inline fun onComplete(action: (Boolean) -> Unit): Result<T> {
        action(this is Success)
        return this
    }
}

package paging

import android.content.Context
import app.util.net.PageUrlParser

/**
 * Request Result
 */
sealed class PagingResult<out T>(
    val isFailure: Boolean = false,
    val isSuccess: Boolean = false,
    val isEmpty: Boolean = false,
    val isLoading: Boolean = false
) {

    /**
     * Loading state
     */
    data class Loading<T>(
        val refreshing: Boolean = false
    ) : PagingResult<T>(isLoading = refreshing, isEmpty = true)

    /**
     * Idle state
     */
    object IdleResult : PagingResult<Nothing>()

    /**
     * Reset
     */
    object ResetResult : PagingResult<Nothing>()

    /**
     * Side effect, keeps the flags of the last state
     */
    data class SideEffectState<T, S>(
        val lastState: PagingResult<out T>,
        val sideState: S
    ) : PagingResult<T>(
        lastState.isFailure,
        lastState.isSuccess,
        lastState.isEmpty,
        lastState.isLoading
    )

    /**
     * Empty result, keeps the flags of the last state
     */
    data class Empty<T>(
        val lastState: PagingResult<out T>
    ) : PagingResult<T>(
        lastState.isFailure,
        lastState.isSuccess,
        lastState.isEmpty,
        lastState.isLoading
    )

    /**
     * Success result
     */
    data class Success<T>(
        val data: T? = null
    ) : PagingResult<T>(isSuccess = true)

    /**
     * Failure result
     */
    data class Failure<T>(
        val throwable: Throwable? = null
    ) : PagingResult<T>(isFailure = true) {

        /**
         * Failure Error Message
         */
        fun getErrorMessage(context: Context): String = PageUrlParser.getErrorMessage(context, throwable)

        /** The screens' name for [throwable]. */
        val cause: Throwable? get() = throwable
    }
}

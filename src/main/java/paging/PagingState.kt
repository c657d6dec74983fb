package paging

import android.view.View

/**
 * Paging state
 */
sealed class PagingState(
    val isFailure: Boolean = false,
    open val isEmpty: Boolean = true,
    val isLoaded: Boolean = false,
    val isLoading: Boolean = false
) {

    /**
     * Loading state
     */
    data class LoadingState(
        val isInitial: Boolean = false
    ) : PagingState(isLoading = true)

    /**
     * Idle state
     */
    object IdleState : PagingState()

    /**
     * Loaded result
     */
    data class LoadedState(
        override val isEmpty: Boolean = false,
        val isEndOfPagination: Boolean = true
    ) : PagingState(isEmpty = isEmpty, isLoaded = true)

    /**
     * Failure result
     */
    data class FailureState(
        val throwable: Throwable? = null
    ) : PagingState(isFailure = true)

    /**
     * emptyFlag hides a view only for LoadedState with isEmpty true; Loading, IdleState and Failure
     * give 0, even though IdleState inherits isEmpty = true from the base defaults.
     */
    companion object {

        /**
         * View.GONE for a loaded empty state, otherwise 0 (View.VISIBLE)
         */
        inline val PagingState.emptyFlag: Int
            get() = if (this is LoadedState && this.isEmpty) View.GONE else 0
    }
}

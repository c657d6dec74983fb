package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import paging.PagingState

/**
 * The one state a list screen shows for its loads: a refresh first, then any other load, then the
 * first error (refresh, append, prepend), else loaded (empty only when an adapter is given and holds
 * nothing; a Compose list passes null and checks its own item count).
 */
fun CombinedLoadStates.getTotal(adapter: PagingDataAdapter<*, *>?): PagingState = when {
    refresh is LoadState.Loading -> PagingState.LoadingState(isInitial = true)
    append is LoadState.Loading || prepend is LoadState.Loading -> PagingState.LoadingState(isInitial = false)
    else -> (refresh as? LoadState.Error ?: append as? LoadState.Error ?: prepend as? LoadState.Error)
        ?.let { PagingState.FailureState(throwable = it.error) }
        ?: PagingState.LoadedState(
            isEmpty = adapter?.itemCount == 0,
            isEndOfPagination = refresh.endOfPaginationReached || append.endOfPaginationReached
        )
}

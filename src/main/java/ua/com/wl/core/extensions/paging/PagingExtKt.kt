/*
 * Turns the Paging library's CombinedLoadStates from one or more PagingDataAdapters into a single
 * PagingState for the UI. Each adapter's loadStateFlow is converted to LiveData, and toUiState
 * maps each CombinedLoadStates value to a PagingState. mergeStates then folds these in pairs, so
 * several lists can share one loading, empty or error indicator. toMergedPagingUiState chains six
 * adapters this way, while toPagingUiState handles a single one. mergeLoadStates and
 * mergeLoadStatesWith handle a side that is null.
 */
package ua.com.wl.core.extensions.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import paging.PagingState
import ua.com.wl.core.extensions.coroutines.asLatestLiveData
import ua.com.wl.core.extensions.lifecycle.merge
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

// Combines two UI paging states into the one that should be shown.
fun mergeStates(current: PagingState, other: PagingState): PagingState {
    // Reading the branches gives this order: Loading wins over everything, then a non-empty
    // Loaded, then Failure, then an empty Loaded, then Idle. Two Loading states give an initial
    // load only if both are initial. Two Loaded states are empty only if both are empty, and at
    // the end only if both reached it. Of two failures, the current one is kept.
    return when (current) {
        is PagingState.IdleState -> when (other) {
            is PagingState.IdleState -> PagingState.IdleState
            is PagingState.LoadingState -> other
            is PagingState.LoadedState -> other
            is PagingState.FailureState -> other
        }
        is PagingState.LoadingState -> when (other) {
            is PagingState.IdleState -> current
            is PagingState.LoadingState -> PagingState.LoadingState(isInitial = current.isInitial && other.isInitial)
            is PagingState.LoadedState -> current
            is PagingState.FailureState -> current
        }
        is PagingState.LoadedState -> when (other) {
            is PagingState.IdleState -> current
            is PagingState.LoadingState -> other
            is PagingState.LoadedState -> PagingState.LoadedState(
                isEmpty = current.isEmpty && other.isEmpty,
                isEndOfPagination = current.isEndOfPagination && other.isEndOfPagination
            )
            is PagingState.FailureState -> if (current.isEmpty) {
                // Nothing is shown here, so the error is surfaced; for example, Loaded(isEmpty =
                // true) with a Failure yields the Failure.
                other
            } else {
                // Content is already visible, so a failure from the other source is not shown over
                // it.
                current
            }
        }
        is PagingState.FailureState -> when (other) {
            is PagingState.IdleState -> current
            is PagingState.LoadingState -> other
            is PagingState.LoadedState -> if (other.isEmpty) {
                // An empty list has no content to show, so the failure stays.
                current
            } else {
                other
            }
            is PagingState.FailureState -> current
        }
    }
}

/**
 * Folds the receiver and five more adapters from left to right. The receiver is combined with
 * firstAdapter through mergeLoadStates, and each later adapter is then folded into the running
 * result through mergeLoadStatesWith. Because two failures keep the earlier one, an error from the
 * receiver is reported over one from fifthAdapter.
 */
fun PagingDataAdapter<*, *>.toMergedPagingUiState(
    firstAdapter: PagingDataAdapter<*, *>,
    secondAdapter: PagingDataAdapter<*, *>,
    thirdAdapter: PagingDataAdapter<*, *>,
    fourthAdapter: PagingDataAdapter<*, *>,
    fifthAdapter: PagingDataAdapter<*, *>,
    coroutineContext: CoroutineContext
): LiveData<PagingState> {
    return loadStateFlow.asLatestLiveData(coroutineContext)
        .merge(
            other = firstAdapter.loadStateFlow.asLatestLiveData(coroutineContext),
            transform = { innerState, outerState ->
                mergeLoadStates(
                    adapter = this@toMergedPagingUiState,
                    otherAdapter = firstAdapter,
                    loadStates = innerState,
                    otherLoadStates = outerState
                )
            }
        ).merge(
            other = secondAdapter.loadStateFlow.asLatestLiveData(coroutineContext),
            transform = { state, loadStates ->
                mergeLoadStatesWith(
                    state = state,
                    adapter = secondAdapter,
                    loadStates = loadStates
                )
            })
        .merge(
            other = thirdAdapter.loadStateFlow.asLatestLiveData(coroutineContext),
            transform = { state, loadStates ->
                mergeLoadStatesWith(
                    state = state,
                    adapter = thirdAdapter,
                    loadStates = loadStates
                )
            })
        .merge(
            other = fourthAdapter.loadStateFlow.asLatestLiveData(coroutineContext),
            transform = { state, loadStates ->
                mergeLoadStatesWith(
                    state = state,
                    adapter = fourthAdapter,
                    loadStates = loadStates
                )
            })
        .merge(
            other = fifthAdapter.loadStateFlow.asLatestLiveData(coroutineContext),
            transform = { state, loadStates ->
                mergeLoadStatesWith(
                    state = state,
                    adapter = fifthAdapter,
                    loadStates = loadStates
                )
            })
}

/**
 * Single-adapter form: passing a null state makes mergeLoadStatesWith return toUiState of each
 * emission unchanged.
 */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.toPagingUiState(
    coroutineContext: CoroutineContext
): LiveData<PagingState> = loadStateFlow.asLatestLiveData(coroutineContext)
    .map { loadStates ->
        mergeLoadStatesWith(
            state = null,
            adapter = this,
            loadStates = loadStates
        )
    }

// Maps the combined load states of an adapter to a UI paging state.
fun CombinedLoadStates.toUiState(
    adapter: PagingDataAdapter<*, *>?
): PagingState {
    return when {
        // A refresh in progress counts as the first load. It is checked before append and prepend
        // so that a full reload is not shown as a page load.
        refresh is LoadState.Loading -> {
            PagingState.LoadingState(isInitial = true)
        }
        (append is LoadState.Loading) || (prepend is LoadState.Loading) -> {
            PagingState.LoadingState(isInitial = false)
        }
        else -> {
            // Errors are looked up in the order refresh, append, prepend, so a refresh error is
            // the one reported when several exist.
            val error = when {
                refresh is LoadState.Error -> {
                    (refresh as LoadState.Error).error
                }
                append is LoadState.Error -> {
                    (append as LoadState.Error).error
                }
                prepend is LoadState.Error -> {
                    (prepend as LoadState.Error).error
                }
                else -> null
            }
            if (error != null) {
                // NoElementsException is treated as a successful load with no items, not as a
                // failure.
                if (error is NoElementsException) {
                    PagingState.LoadedState(isEmpty = true)
                } else {
                    PagingState.FailureState(throwable = error)
                }
            } else {
                if (refresh is LoadState.NotLoading && append is LoadState.NotLoading && prepend is LoadState.NotLoading) {
                    // isEmpty is true only for a non-null adapter with zero items; with a null
                    // adapter, the comparison null == 0 is false.
                    PagingState.LoadedState(
                        isEmpty = adapter?.itemCount == 0,
                        isEndOfPagination = (refresh as LoadState.NotLoading).endOfPaginationReached
                                || (append is LoadState.NotLoading && (append as LoadState.NotLoading).endOfPaginationReached)
                    )
                } else {
                    PagingState.IdleState
                }
            }
        }
    }
}

/**
 * Both sides are optional: a null side is left out, and when both are null the result is Idle.
 */
fun mergeLoadStates(
    adapter: PagingDataAdapter<*, *>?,
    otherAdapter: PagingDataAdapter<*, *>?,
    loadStates: CombinedLoadStates?,
    otherLoadStates: CombinedLoadStates?
): PagingState {
    return when {
        loadStates != null && otherLoadStates != null -> {
            mergeStates(
                loadStates.toUiState(adapter),
                otherLoadStates.toUiState(otherAdapter)
            )
        }
        loadStates != null && otherLoadStates == null -> {
            loadStates.toUiState(adapter)
        }
        loadStates == null && otherLoadStates != null -> {
            otherLoadStates.toUiState(otherAdapter)
        }
        else -> {
            PagingState.IdleState
        }
    }
}

/**
 * Works like mergeLoadStates, but the first side is an already merged state, which is returned as
 * is when loadStates is null.
 */
fun mergeLoadStatesWith(
    state: PagingState?,
    adapter: PagingDataAdapter<*, *>?,
    loadStates: CombinedLoadStates?
): PagingState {
    return when {
        state != null && loadStates != null -> {
            mergeStates(
                state,
                loadStates.toUiState(adapter)
            )
        }
        state != null && loadStates == null -> {
            state
        }
        state == null && loadStates != null -> {
            loadStates.toUiState(adapter)
        }
        else -> {
            PagingState.IdleState
        }
    }
}

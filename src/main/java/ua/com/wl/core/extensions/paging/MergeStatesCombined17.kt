/*
 * Combines two adapters' load states into one PagingState, converting each present state with its
 * own adapter.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import paging.PagingState

class MergeStatesCombined17(
    private val adapter: PagingDataAdapter<*, *>,
    private val pagingAdapter: PagingDataAdapter<*, *>
) : (CombinedLoadStates?, CombinedLoadStates?) -> PagingState {

    override fun invoke(receiverState: CombinedLoadStates?, pagingAdapterState: CombinedLoadStates?): PagingState =
        when {
            // With both present, the receiver's converted state is merged with the other's; one
            // present is converted alone; neither gives IdleState.
            receiverState != null && pagingAdapterState != null ->
                toUiState(receiverState, adapter).merge(toUiState(pagingAdapterState, pagingAdapter))

            receiverState != null && pagingAdapterState == null -> toUiState(receiverState, adapter)

            receiverState == null && pagingAdapterState != null -> toUiState(pagingAdapterState, pagingAdapter)

            else -> PagingState.IdleState
        }
}

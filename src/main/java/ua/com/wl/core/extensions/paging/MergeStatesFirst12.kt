/*
 * Wraps mergeLoadStates as a two-argument function, passing both held adapters and then both
 * received nullable load states, receiver's before firstAdapter's.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import paging.PagingState

class MergeStatesFirst12(private val adapter: PagingDataAdapter<*, *>, private val firstAdapter: PagingDataAdapter<*, *>) :
    (CombinedLoadStates?, CombinedLoadStates?) -> PagingState {
    override fun invoke(receiverState: CombinedLoadStates?, firstAdapterState: CombinedLoadStates?) = mergeLoadStates(adapter, firstAdapter, receiverState, firstAdapterState)
}

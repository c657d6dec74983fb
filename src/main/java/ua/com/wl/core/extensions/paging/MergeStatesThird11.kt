/*
 * Exposes mergeLoadStatesWith as a two-argument function, called on the possibly null PagingState
 * with thirdAdapter and the load states.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import paging.PagingState

class MergeStatesThird11(private val thirdAdapter: PagingDataAdapter<*, *>) :
    (PagingState?, CombinedLoadStates?) -> PagingState {
    override fun invoke(state: PagingState?, loadState: CombinedLoadStates?) = state.mergeLoadStatesWith(thirdAdapter, loadState)
}

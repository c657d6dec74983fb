/*
 * Turns non-null combined load states into a PagingState through toUiState, using the adapter
 * given at construction.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import paging.PagingState

class ToPagingUiStateLambda(private val adapter: PagingDataAdapter<*, *>) :
    (CombinedLoadStates) -> PagingState {
    override fun invoke(it: CombinedLoadStates) = toUiState(it, adapter)
}

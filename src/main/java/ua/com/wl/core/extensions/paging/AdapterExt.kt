/*
 * Restarts an adapter's paging: retries after a failed refresh, otherwise starts a fresh refresh.
 */
package ua.com.wl.core.extensions.paging

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.first

suspend fun PagingDataAdapter<*, *>.reload() =
    when (loadStateFlow.first().refresh) {
        is LoadState.Error -> retry()
        else -> refresh()
    }

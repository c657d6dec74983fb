package ua.com.wl.core.extensions.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext

// The adapter's load states under the names the promotions list calls.

/** The adapter's load state as a PagingState ([toPagingUiState]). */
fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.loadStateLiveData(context: CoroutineContext) =
    toPagingUiState(context)

/** Reloads the list from its first page ([reload]). */
suspend fun PagingDataAdapter<*, *>.refreshAndAwait() = reload()

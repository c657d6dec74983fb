package ua.com.wl.utils

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** One empty page set: the list shows no rows instead of waiting. */
fun <T : Any> emptyPagingFlow(): Flow<PagingData<T>> = flowOf(PagingData.empty())

/** One null: for a `flatMapLatest` branch that has nothing to watch. */
fun <T> nullPagingFlow(): Flow<T?> = flowOf(null)

/**
 * Pages of 20, the page size the backend serves by default; no placeholders, since the adapters
 * read every item they bind (a null one has no row type).
 */
fun defaultPagingConfig(): PagingConfig = PagingConfig(pageSize = 20, enablePlaceholders = false)

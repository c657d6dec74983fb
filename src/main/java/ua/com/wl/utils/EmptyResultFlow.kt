package ua.com.wl.utils

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** No results: one empty page set, for a search that asks for nothing yet. */
fun <T : Any> emptyResultFlow(): Flow<PagingData<T>> = flowOf(PagingData.empty())

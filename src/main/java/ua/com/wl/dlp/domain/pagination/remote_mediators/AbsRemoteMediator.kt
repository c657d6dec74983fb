/*
 * Fills a local store from a numbered remote list for Paging 3; only refresh and append fetch, and
 * prepend ends at once. The next page number from each response is persisted through saveKey and
 * read back by getStoredKey on the following append. clearKeys runs when the server reports no
 * further page. Subclasses supply fetching and key storage, and may override isLoadingNeeded to
 * skip requests that the database cache already covers.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import api.response.PagedResult
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

@OptIn(ExperimentalPagingApi::class)
abstract class AbsRemoteMediator<P : PagedResult<R>, R : Any, V : Any>(
    val initialPage: Int,
    val maxPage: Int = -1,
    val cacheConfig: CacheConfig = CacheConfig(false)
) : RemoteMediator<Int, V>() {

    abstract suspend fun fetchPage(page: Int, pageSize: Int): Result<P>

    override suspend fun load(loadType: LoadType, state: PagingState<Int, V>): MediatorResult {
        val page = when (loadType) {
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.REFRESH -> initialPage
            LoadType.APPEND -> getStoredKey()
        }

        // A key below initialPage, or above maxPage when maxPage is not -1, ends pagination
        // without a request; for example, initialPage 1 with maxPage 5 stops at page 6.
        if (page < initialPage || (maxPage != -1 && maxPage < page)) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        val pageSize = state.config.pageSize

        // With the cache on and enough rows already stored, this reports success without fetching
        // and leaves the saved key unchanged.
        if (cacheConfig.useDbCache && !isLoadingNeeded(page, pageSize)) {
            return MediatorResult.Success(endOfPaginationReached = false)
        }

        return when (val result = fetchPage(page, pageSize)) {
            is Result.Failure -> MediatorResult.Error(result.throwable)
            is Result.Success -> {
                val data = result.value
                // An empty response becomes an error, not an end of pagination.
                if (data.items.isEmpty()) {
                    MediatorResult.Error(NoElementsException())
                } else {
                    val nextPageNumber = data.getNextPageNumber()
                    if (nextPageNumber != null) {
                        saveKey(nextPageNumber)
                        MediatorResult.Success(endOfPaginationReached = false)
                    } else {
                        // Once the keys are cleared, the next append starts from whatever
                        // getStoredKey returns for the cleared key.
                        clearKeys()
                        MediatorResult.Success(endOfPaginationReached = true)
                    }
                }
            }
        }
    }

    /**
     * Defaults to always fetching, and is consulted only when cacheConfig.useDbCache is true.
     */
    open suspend fun isLoadingNeeded(page: Int, pageSize: Int): Boolean = true

    abstract suspend fun getStoredKey(): Int

    abstract suspend fun saveKey(page: Int)

    abstract suspend fun clearKeys()
}

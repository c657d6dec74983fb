/*
 * Pages forward through a numbered remote list for Paging 3, starting at page 1, by asking
 * subclasses for each page. Each load turns the subclass's Result into an error or a Page. The
 * Page's next key is the response's next page number, dropped once it passes maxPage.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.response.PagedResult
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/**
 * A maxPage of -1 means no upper bound; otherwise any next page number above it ends paging.
 */
abstract class AbsPagingSource<V : Any>(
    val maxPage: Int = -1
) : PagingSource<Int, V>() {

    abstract suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<V>>

    /** The first load's size (the larger initial one), kept for every later page so page numbers count alike. */
    private var firstLoadSize: Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, V> =
        when (val result = fetchPage(
            page = params.key ?: 1,
            pageSize = firstLoadSize ?: params.loadSize.also { firstLoadSize = it }
        )) {
            is Result.Failure -> LoadResult.Error(result.throwable)
            is Result.Success -> {
                val data = result.value
                // An empty page is reported as an error rather than as an empty Page, so running
                // out of data shows up as NoElementsException.
                if (data.items.isEmpty()) {
                    LoadResult.Error(NoElementsException())
                } else {
                    val nextPageNumber = data.getNextPageNumber()
                    // Example: with maxPage 3 and a next page number of 4, nextKey is null; with
                    // maxPage -1 the next number passes through unchanged.
                    LoadResult.Page(
                        data = data.items,
                        prevKey = null,
                        nextKey = if (maxPage != -1 && nextPageNumber != null && maxPage < nextPageNumber) null else nextPageNumber
                    )
                }
            }
        }

    /**
     * A refresh always restarts from page 1, because load maps a null key to 1.
     */
    override fun getRefreshKey(state: PagingState<Int, V>): Int? = null

}

/** A successful call without a body gives no page: NoElementsException, as an empty page does. */
fun <V> Result<PagedResult<V>?>.requirePage(): Result<PagedResult<V>> =
    flatMap { it?.let { page -> Result.Success(page) } ?: Result.Failure(NoElementsException()) }

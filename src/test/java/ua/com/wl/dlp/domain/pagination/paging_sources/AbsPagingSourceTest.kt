/*
 * Checks that a Refresh asking for 60 items, followed by an Append from its nextKey asking for 20,
 * gives every item once. fetchPage serves slices of a list of the numbers 1 to 100.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import api.response.PagedResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.wl.dlp.domain.Result

/** A list paged as the backend pages it (page n of size s holds items (n-1)*s+1 .. n*s), through AbsPagingSource. */
class AbsPagingSourceTest {

    private val all = (1..100).toList()

    private val source = object : AbsPagingSource<Int>() {
        override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<Int>> {
            // A next link is given only while items remain past this page: page 5 of size 20 ends
            // at item 100, so it gets none.
            val next = if (page * pageSize < all.size) "https://backend/list?page=${page + 1}" else null
            return Result.Success(PagedResult(all.drop((page - 1) * pageSize).take(pageSize), page, pageSize, null, all.size, null, next))
        }
    }

    @Test
    fun theLargerFirstLoadIsFollowedByTheItemsAfterIt() = runBlocking {
        val first = source.load(LoadParams.Refresh(null, 60, false)) as LoadResult.Page
        val second = source.load(LoadParams.Append(first.nextKey!!, 20, false)) as LoadResult.Page

        // The two loads joined must equal 1..100 in order, so the append may neither repeat nor
        // skip anything after the 60-item first request.
        assertEquals(all, first.data + second.data)
    }
}

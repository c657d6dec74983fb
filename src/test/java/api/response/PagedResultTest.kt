/*
 * Reads page JSON through the app's Gson into PagedResult<String> and checks how the current and
 * next page numbers come out of the page links.
 */
package api.response

import app.util.net.PageUrlParser
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A page of a list as the server sends it, read with the app's Gson, and where it stands. */
class PagedResultTest {

    /**
     * The anonymous TypeToken subclass keeps the String type argument, which a plain class literal
     * would lose to erasure.
     */
    private fun read(json: String): PagedResult<String> =
        PageUrlParser.createGson().fromJson(json, object : TypeToken<PagedResult<String>>() {}.type)

    @Test
    fun pageNumbersComeFromTheLinks() {
        val page = read(
            """{"results": ["a", "b"], "count": 40,
                "previous": "https://host/api/offers?page=2&page_size=10", "next": "https://host/api/offers?page=4"}"""
        )
        assertEquals(listOf("a", "b"), page.items)
        // Previous points at page 2 and next at page 4, so the current page is expected to be 3;
        // page_size in the link does not disturb reading the page.
        assertEquals(3, page.resolvePageNumber())
        assertEquals(4, page.getNextPageNumber())
    }

    @Test
    fun theFirstPageHasNoNextWithoutALink() {
        // With no links at all, the page counts as the first and has no next.
        val page = read("""{"data": [], "page_number": null}""")
        assertEquals(1, page.resolvePageNumber())
        assertNull(page.getNextPageNumber())
    }
}

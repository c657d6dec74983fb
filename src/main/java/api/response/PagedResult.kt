/*
 * Wraps one page of API items with the paging values read from JSON, and derives page numbers from
 * the next and previous links through PageUrlParser.
 */
package api.response

import com.google.gson.annotations.SerializedName
import app.util.net.PageUrlParser

/**
 * Универсальный пагинированный результат API.
 */
open class PagedResult<T>(
    items: List<T>,
    @SerializedName("page_number") val pageNumber: Int?,
    @SerializedName("page_size") val pageSize: Int?,
    @SerializedName("total_pages_count") private val totalPagesCount: Int?,
    @SerializedName(value = "total_items_count", alternate = ["count"]) private val totalItemsCount: Int?,
    @SerializedName("previous") private val previous: String?,
    @SerializedName("next") private val next: String?
) : ResultList<T>(items) {

    /**
     * Null when there is no next link or when PageUrlParser finds no page value in it.
     */
    fun getNextPageNumber(): Int? = next?.let { PageUrlParser.extractPageParam(it) }?.toInt()

    // Без явного номера страницы он выводится из ссылки на предыдущую страницу
    fun resolvePageNumber(): Int = pageNumber ?: (previous?.let {
        // Example: with no pageNumber and a previous link for page 3, the result is 4. With
        // neither, the result is 1.
        PageUrlParser.extractPageParam(it)
    }?.toInt()?.plus(1) ?: 1)

    fun withItems(items: List<T>): PagedResult<T> {
        // Copies every paging value unchanged, so only the items differ from this page.
        return PagedResult(items, pageNumber, pageSize, totalPagesCount, totalItemsCount, previous, next)
    }
}

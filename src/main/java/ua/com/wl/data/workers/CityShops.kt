package ua.com.wl.data.workers

import api.response.PagedResult
import app.repository.ApiService
import shop.ShopItemWrapper
import shopdata.ShopDto
import ua.com.wl.dlp.domain.Result

/**
 * The first page of the city's shops, [pageOffset] of them, as the consumer sync counts them (none, one or several);
 * an empty page when the server sends none. [forceRefresh] and [withCategories] ask nothing more of the search.
 */
internal suspend fun ApiService.fetchCityShops(
    cityId: Int?,
    forceRefresh: Boolean,
    pageOffset: Int,
    query: String?,
    categoryId: Int?,
    ordering: String?,
    withCategories: Boolean,
): Result<PagedResult<ShopItemWrapper<ShopDto>>> =
    searchShopsFiltered(
        cityId = cityId,
        categoryId = categoryId,
        isOpen = false,
        pageSize = pageOffset,
        query = query,
        sort = ordering,
        filter = null,
        hasDelivery = false,
    ).map { it ?: PagedResult(emptyList(), 1, pageOffset, 0, 0, null, null) }

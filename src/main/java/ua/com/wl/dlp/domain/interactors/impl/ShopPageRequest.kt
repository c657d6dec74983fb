/*
 * Holds the filters and paging values for one shop-list query. When invoked, it passes them to the
 * interactor's api.getShops and returns the raw Retrofit response for the caller to check and
 * unwrap.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.ShopItemWrapper
import api.response.ApiResult
import api.response.PagedResult
import retrofit2.Response
import shopdata.ShopDto

internal class ShopPageRequest(private val impl: ShopsInteractorImpl, private val cityId: Int?, private val chainId: Int?,
                      private val isPending: Boolean, private val pageNumber: Int, private val countPerPage: Int,
                      private val orderBy: String?, private val query: String?, private val geoPosition: String?) {
    suspend operator fun invoke(): Response<ApiResult<PagedResult<ShopItemWrapper<ShopDto>>>> {
        // Arguments go in constructor order, and nullable filters are passed exactly as given.
        return impl.api.getShops(cityId, chainId, isPending, pageNumber, countPerPage, orderBy, query, geoPosition)
    }
}

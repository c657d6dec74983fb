/*
 * Takes a wrapped page of shop items and returns its paged content from getResults(); a null
 * wrapper yields null, so callers must handle both.
 */
package ua.com.wl.dlp.domain.interactors.impl

import shop.ShopItemWrapper
import api.response.ApiResult
import api.response.PagedResult
import shopdata.ShopDto

internal object ShopItemsExtractor : (ApiResult<PagedResult<ShopItemWrapper<ShopDto>>>?) -> PagedResult<ShopItemWrapper<ShopDto>>? {
    override fun invoke(result: ApiResult<PagedResult<ShopItemWrapper<ShopDto>>>?): PagedResult<ShopItemWrapper<ShopDto>>? {
        return result?.getResults()
    }
}

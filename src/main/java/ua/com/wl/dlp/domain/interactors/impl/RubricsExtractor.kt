/*
 * Unwraps the paged results from an API result for loadRubrics, and gives null when the result
 * itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.OfferShopItem

internal object RubricsExtractor : (ApiResult<PagedResult<OfferShopItem>>?) -> PagedResult<OfferShopItem>? {

    override fun invoke(result: ApiResult<PagedResult<OfferShopItem>>?) = result?.results

}

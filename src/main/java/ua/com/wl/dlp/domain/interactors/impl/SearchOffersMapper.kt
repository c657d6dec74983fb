/*
 * Unwraps the paged search results from an API result, and returns null when the result itself is
 * null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.Offer as OfferItem

internal object SearchOffersMapper : (ApiResult<PagedResult<OfferItem>>?) -> PagedResult<OfferItem>? {

    override fun invoke(result: ApiResult<PagedResult<OfferItem>>?) = result?.results

}

/*
 * Pulls the page out of a promotional offers response, returning null when the response is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.Offer

internal object LoadPromosOffersMapper : (ApiResult<PagedResult<Offer>>?) -> PagedResult<Offer>? {

    override fun invoke(source: ApiResult<PagedResult<Offer>>?) = source?.results
}

/*
 * Pulls the page out of an API response, returning null for a null response rather than failing.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.Offer

internal object LoadOffersInMemoryMapper : (ApiResult<PagedResult<Offer>>?) -> PagedResult<Offer>? {

    override fun invoke(response: ApiResult<PagedResult<Offer>>?) = response?.results
}

/*
 * Builds a deferred request for one page of promotional offers, leaving promotion and rubric null
 * and passing true as the sixth argument. The shop and chain filters come from the possibly null
 * sourceId, and the city ID is loaded when the lambda runs.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import retrofit2.Response
import ua.com.wl.dlp.domain.interactors.OffersSource
import offer.Offer

internal fun OffersInteractorImpl.loadPromosOffersSource(
    source: OffersSource,
    sourceId: Int?,
    pageNumber: Int,
    countPerPage: Int
): suspend () -> Response<ApiResult<PagedResult<Offer>>> = {
    offersApi.getOffers(loadCityId(), source.shopId(sourceId), null, source.chainId(sourceId), null, true, null, null, null,
        pageNumber, countPerPage)
}

/*
 * Builds a deferred request for one page of offers filtered by promotion and rubric, with the shop
 * and chain filters derived by the source from sourceId. The city ID is loaded each time the
 * lambda runs, not when it is built.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import retrofit2.Response
import ua.com.wl.dlp.domain.interactors.OffersSource
import offer.Offer

internal fun OffersInteractorImpl.loadOffersInMemorySource(
    source: OffersSource,
    sourceId: Int,
    promotionId: Int?,
    rubricId: Int?,
    pageNumber: Int,
    countPerPage: Int
): suspend () -> Response<ApiResult<PagedResult<Offer>>> = {
    offersApi.getOffers(loadCityId(), source.shopId(sourceId), promotionId, source.chainId(sourceId), rubricId, null, null, null,
        null, pageNumber, countPerPage)
}

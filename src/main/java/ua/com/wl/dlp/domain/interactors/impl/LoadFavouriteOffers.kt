/*
 * Loads one page of favourite offers from the offers API and hands it to offersAssistant under the
 * FAVOURITES destination. loadFavouriteOffers runs favouriteOffersPage through callApi, maps the
 * body to its results page, then stores that page, so the Result carries Unit.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.Offer
import retrofit2.Response
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

internal suspend fun OffersInteractorImpl.loadFavouriteOffers(
    source: OffersSource,
    sourceId: Int?,
    pageNumber: Int,
    countPerPage: Int
): Result<Unit> =
    callApi({ favouriteOffersPage(source, sourceId, pageNumber, countPerPage) }, null)
        .map(::extractFavouritePage)
        .map { storeFavouriteOffers(it) }

/**
 * Shop and chain ids both come from sourceId via the source.
 */
private suspend fun OffersInteractorImpl.favouriteOffersPage(
    source: OffersSource,
    sourceId: Int?,
    pageNumber: Int,
    countPerPage: Int
): Response<ApiResult<PagedResult<Offer>>> =
    offersApi.getOffers(loadCityId(), source.shopId(sourceId), null, source.chainId(sourceId), null, null, null, true, null,
                        pageNumber, countPerPage)

/**
 * Null when the body or its results are null.
 */
private fun extractFavouritePage(response: ApiResult<PagedResult<Offer>>?): PagedResult<Offer>? = response?.results

private suspend fun OffersInteractorImpl.storeFavouriteOffers(page: PagedResult<Offer>?) {
    // A null page is skipped without calling offersAssistant.
    if (page != null) offersAssistant.processOffersResponse(null, OffersDestination.FAVOURITES, page)
}

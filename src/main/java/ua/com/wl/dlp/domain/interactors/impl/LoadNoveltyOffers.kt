/*
 * Unwraps a page of novelty offers from an API body and passes non-null pages to offersAssistant
 * under NOVELTIES; null pages are skipped.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.Offer
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

private fun extractNoveltyPage(response: ApiResult<PagedResult<Offer>>?): PagedResult<Offer>? = response?.results

private suspend fun OffersInteractorImpl.storeNoveltyOffers(page: PagedResult<Offer>?) {
    if (page != null) offersAssistant.processOffersResponse(null, OffersDestination.NOVELTIES, page)
}

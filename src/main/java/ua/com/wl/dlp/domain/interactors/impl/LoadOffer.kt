/*
 * Unwraps offer details from an API body and hands non-null details to
 * offersAssistant.processOfferResponse.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import offer.OfferDetails

private fun extractOfferDetails(response: ApiResult<OfferDetails>?): OfferDetails? = response?.results

private suspend fun OffersInteractorImpl.storeOffer(offer: OfferDetails?) {
    if (offer != null) offersAssistant.processOfferResponse(offer)
}

/*
 * Hands a non-null page of search results to the offers assistant for processing under the SEARCH
 * destination; when the page is null, nothing is passed on and nothing is processed.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.PagedResult
import offer.Offer as OfferItem
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

internal class SearchOffersCallback(
    private val impl: OffersInteractorImpl
) {

    suspend operator fun invoke(result: PagedResult<OfferItem>?) {
        result?.let {
            impl.offersAssistant.processOffersResponse(
                null,
                destination = OffersDestination.SEARCH,
                pagedResponse = it
            )
        }
    }

}

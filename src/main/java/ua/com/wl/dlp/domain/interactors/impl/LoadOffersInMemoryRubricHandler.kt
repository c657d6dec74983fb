/*
 * Builds the handler that passes a fetched page to the offers assistant under the given rubric
 * with the IN_MEMORY destination, and skips a null page.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.PagedResult
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import offer.Offer

internal fun OffersInteractorImpl.loadOffersInMemoryRubricHandler(
    rubricId: Int?
): suspend (PagedResult<Offer>?) -> Unit = { pagedResul ->
    pagedResul?.let {
        offersAssistant.processOffersResponse(rubricId, OffersDestination.IN_MEMORY, pagedResul)
    }
}

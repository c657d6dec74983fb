/*
 * Builds the handler that passes a fetched page to the offers assistant with the PROMOS
 * destination and no rubric, and skips a null page.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.PagedResult
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import offer.Offer

internal fun OffersInteractorImpl.loadPromosOffersHandler(): suspend (PagedResult<Offer>?) -> Unit =
    { pagedResult ->
        pagedResult?.let { offersAssistant.processOffersResponse(null, OffersDestination.PROMOS, pagedResult) }
    }

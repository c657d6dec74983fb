/*
 * Loads one page of promotional offers for a source and hands it to the offers assistant, chaining
 * the request builder, mapper and handler through Result.map. Unlike the in-memory load, it does
 * not reject ALL.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource

internal suspend fun OffersInteractorImpl.loadPromosOffers(
    source: OffersSource,
    sourceId: Int?,
    pageNumber: Int,
    countPerPage: Int
): Result<Unit> {
    return callApi(loadPromosOffersSource(source, sourceId, pageNumber, countPerPage), null)
        .map(LoadPromosOffersMapper)
        .map { loadPromosOffersHandler()(it) }
}

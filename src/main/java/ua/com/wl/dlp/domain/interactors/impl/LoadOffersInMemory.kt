/*
 * Loads one page of offers for a single source and hands it to the offers assistant as in-memory
 * data, chaining the request builder, mapper and handler through Result.map.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource

internal suspend fun OffersInteractorImpl.loadOffersInMemory(
    source: OffersSource,
    sourceId: Int,
    promotionId: Int?,
    rubricId: Int?,
    pageNumber: Int,
    countPerPage: Int
): Result<Unit> {
    // ALL returns a Failure before any request is built.
    if (source == OffersSource.ALL) return Result.Failure(IllegalStateException("Unsupported offers source"))

    return callApi(loadOffersInMemorySource(source, sourceId, promotionId, rubricId, pageNumber, countPerPage), null)
        .map(LoadOffersInMemoryMapper)
        .map { loadOffersInMemoryRubricHandler(rubricId)(it) }
}

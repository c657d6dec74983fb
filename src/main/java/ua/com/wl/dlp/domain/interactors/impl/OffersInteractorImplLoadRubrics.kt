/*
 * Fetches one page of a shop's offers through callApi, then maps the outcome with RubricsExtractor
 * so the value is the paged results, or null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.Result
import offer.OfferShopItem
import api.response.PagedResult

internal suspend fun OffersInteractorImpl.loadRubrics(
    shopId: Int,
    locale: String,
    pageNumber: Int,
    countPerPage: Int
): Result<PagedResult<OfferShopItem>?> = callApi(
    LoadRubricsApiCall(this, shopId, locale, pageNumber, countPerPage)::invoke,
    null
).map(RubricsExtractor)

/*
 * Unwraps a paged offers result from an API body, yielding null safely.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import offer.Offer

private fun extractOffersPage(response: ApiResult<PagedResult<Offer>>?): PagedResult<Offer>? = response?.results

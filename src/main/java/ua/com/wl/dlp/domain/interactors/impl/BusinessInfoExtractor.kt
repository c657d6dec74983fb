/*
 * Unwraps a business-info API result into its payload, giving null when the result itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import business.info.BusinessInfoResponse

internal object BusinessInfoExtractor : (ApiResult<BusinessInfoResponse>?) -> BusinessInfoResponse? {
    override fun invoke(response: ApiResult<BusinessInfoResponse>?) = response?.results
}

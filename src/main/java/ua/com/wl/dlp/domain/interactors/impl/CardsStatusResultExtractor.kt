/*
 * Pulls the barcode check payload out of an API result; a null result gives null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import auth.BarcodeCheckResult

internal object CardsStatusResultExtractor : (ApiResult<BarcodeCheckResult>?) -> BarcodeCheckResult? {
	override fun invoke(response: ApiResult<BarcodeCheckResult>?) = response?.results
}

/*
 * Returns true only when the response is non-null and isOk() returns true.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResponse

internal object RequestSmsCodeResultExtractor : (ApiResponse?) -> Boolean {
	override fun invoke(response: ApiResponse?) = response?.isOk() == true
}

/*
 * Reports success only for a non-null response whose isOk() returns true; a null response gives
 * false.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResponse

internal object DeleteProfileResultExtractor : (ApiResponse?) -> Boolean {
	override fun invoke(response: ApiResponse?) = response?.isOk() == true
}

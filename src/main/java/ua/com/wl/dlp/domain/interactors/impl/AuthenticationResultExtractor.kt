/*
 * Unwraps the results payload from an authentication API result, and yields null when the result
 * itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import auth.AuthenticationResponse

internal object AuthenticationResultExtractor : (ApiResult<AuthenticationResponse>?) -> AuthenticationResponse? {
	override fun invoke(response: ApiResult<AuthenticationResponse>?) = response?.results
}

/*
 * Extracts the token response from an API result, or returns null when the result is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import auth.TokenResponse

internal object RefreshTokenResultExtractor : (ApiResult<TokenResponse>?) -> TokenResponse? {
	override fun invoke(response: ApiResult<TokenResponse>?) = response?.results
}

/*
 * Unwraps the SignResponse payload from a sign-in ApiResult; a null result maps to null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import auth.SignResponse
import api.response.ApiResult

internal object SignInResultMapper : (ApiResult<SignResponse>?) -> SignResponse? {
    override fun invoke(result: ApiResult<SignResponse>?): SignResponse? {
        return result?.results
    }
}

/*
 * Unwraps an ApiResult to its TokenResponse payload.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import auth.TokenResponse

object VerificationResultMapper : Function1<ApiResult<TokenResponse>?, TokenResponse?> {

    /**
     * A null result or null results both yield null.
     */
    override fun invoke(result: ApiResult<TokenResponse>?): TokenResponse? = result?.results
}

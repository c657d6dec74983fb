/*
 * Unwraps a nullable profile API result into its payload, giving null when either is absent.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import app.profile.ProfileResponse

internal object LoadProfileMapper : (ApiResult<ProfileResponse>?) -> ProfileResponse? {

    override fun invoke(profileResult: ApiResult<ProfileResponse>?): ProfileResponse? = profileResult?.results
}

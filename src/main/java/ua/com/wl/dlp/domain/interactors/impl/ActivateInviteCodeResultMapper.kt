/*
 * Takes the invite response from an API result's results field, and returns null when the result
 * itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import consumer.InviteResponse
import api.response.ApiResult

internal object ActivateInviteCodeResultMapper : (ApiResult<InviteResponse>?) -> InviteResponse? {
    override fun invoke(response: ApiResult<InviteResponse>?): InviteResponse? {
        return response?.results
    }
}

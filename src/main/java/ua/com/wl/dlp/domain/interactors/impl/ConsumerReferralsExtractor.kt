/*
 * Unwraps the paged consumer-referrals payload from an API result, passing null through when the
 * result is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import api.response.PagedResult
import consumer.ConsumerReferralsResponse

internal object ConsumerReferralsExtractor :
    (ApiResult<PagedResult<ConsumerReferralsResponse>>?) -> PagedResult<ConsumerReferralsResponse>? {
    override fun invoke(data: ApiResult<PagedResult<ConsumerReferralsResponse>>?) = data?.results
}

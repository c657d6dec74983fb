/*
 * Maps an invite-code activation failure's message and cause to a ReferralException, so callers
 * receive the referral-specific ApiException type.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.consumer.referral.ReferralException

internal object ActivateInviteCodeErrorMapper : (String, Throwable) -> ApiException {
    override fun invoke(message: String, cause: Throwable): ApiException {
        return ReferralException(message, cause)
    }
}

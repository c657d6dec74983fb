package ua.com.wl.dlp.domain.exceptions.api.consumer.referral

import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * A refused invite (referral) code, with the server's message and the cause.
 */
class ReferralException(message: String?, cause: Throwable?) : ApiException(message, cause)

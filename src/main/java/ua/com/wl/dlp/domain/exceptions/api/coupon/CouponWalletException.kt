/*
 * Maps the message code of a failed coupon wallet API call to a localized string resource; a null
 * message or any code not matched here gets the ApiException text instead.
 */
package ua.com.wl.dlp.domain.exceptions.api.coupon

import android.content.Context

import io.uployal.pro.R

import ua.com.wl.dlp.domain.exceptions.api.ApiException

class CouponWalletException(message: String?, cause: Throwable?) : ApiException(message, cause) {
    override fun getLocalizedMessage(context: Context): String {
        return when (message) {
            "URL_INVALID" -> context.getString(R.string.dlp_error_coupon_invalid_url)

            "CONFIG_UNSUPPORTED" -> context.getString(R.string.dlp_error_coupon_unsupported_config)

            else -> super.getLocalizedMessage(context)
        }
    }
}

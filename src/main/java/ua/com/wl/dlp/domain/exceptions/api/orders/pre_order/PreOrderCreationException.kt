/*
 * Translates the message code of a failed pre-order creation into localized text from string
 * resources, so callers can show a readable reason instead of the raw code.
 */
package ua.com.wl.dlp.domain.exceptions.api.orders.pre_order

import android.content.Context

import io.uployal.pro.R

import ua.com.wl.dlp.domain.exceptions.api.ApiException

class PreOrderCreationException(message: String?, cause: Throwable?) : ApiException(message, cause) {
    override fun getLocalizedMessage(context: Context): String {
        // Matching is exact and case-sensitive on the whole message, so a null message or any
        // unlisted or differently cased code falls through to the ApiException text.
        return when (message) {
            "PAY_WITH_BONUSES_INVALID" -> context.getString(R.string.dlp_error_pre_order_illegal_flag_use_bonuses)

            "READINESS_TIME_INVALID" -> context.getString(R.string.dlp_error_pre_order_incorrect_readiness_time)

            "DELIVERY_TYPE_INVALID_CHOICE" -> context.getString(R.string.dlp_error_pre_order_invalid_delivery_type)

            "SHOP_REQUIRED" -> context.getString(R.string.dlp_error_shop_required)

            "PRE_ORDER_TRADE_ITEMS_INVALID" -> context.getString(R.string.dlp_error_pre_order_invalid_trade_items)

            else -> super.getLocalizedMessage(context)
        }
    }
}

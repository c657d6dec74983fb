/*
 * Formats a cash-back-with-change notification body from the first five localization arguments in
 * list order; any extra entries are ignored, and fewer than five make invoke throw
 * IndexOutOfBoundsException.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.content.Context
import io.uployal.pro.R

private class NotificationBodyCashBackWithChange(private val context: Context) : (List<String>) -> String {

    override fun invoke(locArgs: List<String>) = context.getString(
        R.string.MESSAGE_CASH_BACK_WITH_CHANGE_ARGS,
        locArgs[0],
        locArgs[1],
        locArgs[2],
        locArgs[3],
        locArgs[4]
    )
}

/** The formatter under the name the notifications list calls. */
internal fun cashBackWithChangeBody(context: Context): (List<String>) -> String = NotificationBodyCashBackWithChange(context)

/*
 * Formats a cash-back notification body by filling a string resource with the first three
 * localization arguments; a shorter list makes invoke throw IndexOutOfBoundsException.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.content.Context
import io.uployal.pro.R

private class NotificationBodyCashBack(private val context: Context) : (List<String>) -> String {
    override fun invoke(locArgs: List<String>) = context.getString(R.string.MESSAGE_CASH_BACK_ARGS, locArgs[0], locArgs[1], locArgs[2])
}

/** The formatter under the name the notifications list calls. */
internal fun cashBackBody(context: Context): (List<String>) -> String = NotificationBodyCashBack(context)

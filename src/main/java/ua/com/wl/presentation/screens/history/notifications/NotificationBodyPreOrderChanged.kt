/*
 * Formats the body for a notification that pre-order information changed, using only the first
 * localization argument; an empty argument list throws IndexOutOfBoundsException when invoked.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.content.Context
import io.uployal.pro.R

private class NotificationBodyPreOrderChanged(private val context: Context) : (List<String>) -> String {
    override fun invoke(locArgs: List<String>) = context.getString(R.string.MESSAGE_PRE_ORDER_INFORMATION_CHANGED_ARGS, locArgs[0])
}

/** The formatter under the name the notifications list calls. */
internal fun preOrderInformationBody(context: Context): (List<String>) -> String = NotificationBodyPreOrderChanged(context)

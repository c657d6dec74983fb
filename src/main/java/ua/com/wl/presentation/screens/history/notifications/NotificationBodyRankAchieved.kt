/*
 * Formats a rank-achieved notification body from the first localization argument; the formatter
 * keeps its Context for as long as the returned function is held.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.content.Context
import io.uployal.pro.R

private class NotificationBodyRankAchieved(private val context: Context) : (List<String>) -> String {
    override fun invoke(locArgs: List<String>) = context.getString(R.string.MESSAGE_RANK_ACHIEVED, locArgs[0])
}

/** The formatter under the name the notifications list calls. */
internal fun rankBody(context: Context): (List<String>) -> String = NotificationBodyRankAchieved(context)

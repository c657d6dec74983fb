/*
 * Fills the friend-invitation message resource with the first localization argument; remaining
 * arguments are ignored, and an empty list makes invoke throw IndexOutOfBoundsException.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.content.Context
import io.uployal.pro.R

private class NotificationBodyFriendInvitation(private val context: Context) : (List<String>) -> String {
    override fun invoke(locArgs: List<String>) = context.getString(R.string.MESSAGE_FRIEND_INVITATION, locArgs[0])
}

/** The formatter under the name the notifications list calls. */
internal fun friendInvitationBody(context: Context): (List<String>) -> String = NotificationBodyFriendInvitation(context)

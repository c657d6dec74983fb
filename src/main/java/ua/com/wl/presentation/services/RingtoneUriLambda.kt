/*
 * Looks up the default notification sound Uri through RingtoneManager on every call.
 */
package ua.com.wl.presentation.services

import android.media.RingtoneManager
import android.net.Uri

internal object RingtoneUriLambda : () -> Uri {
    override operator fun invoke(): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
}

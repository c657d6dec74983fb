/*
 * Stand-in for the configuration classes of the "notificator" library (ua.vallevel.notificator), which no registry
 * serves. Only what App.kt calls: the channel config (priority, importance, channel id/name/group, class name) and the
 * sound config (sound, vibration pattern, light, audio capture policy) that notifications.NotificationsSetup turns
 * into an Android notification channel. The values are Android's own constants. Params.kt holds what the push service
 * builds a notification from, Notificator.kt posts it.
 */
package ua.vallevel.notificator.data

import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri

enum class Importance(val value: Int) {
    DEFAULT(NotificationManager.IMPORTANCE_DEFAULT);

    companion object {
        /** The same importance under the name the push service reads it by. */
        val Default: Importance get() = DEFAULT
    }
}

enum class CapturePolicy(val value: Int) {
    ALLOW_BY_ALL(AudioAttributes.ALLOW_CAPTURE_BY_ALL)
}

class NotificationChannel(val channelId: String, val channelName: String, val groupId: String?) {
    constructor(id: String, name: String) : this(id, name, null)

    class Builder {
        var id: String = ""
        var name: String = ""
    }
}

class ChannelConfig(
    val priority: Int,
    val channelImportance: Importance,
    val notificationChannel: NotificationChannel,
    val className: String?,
) {
    class Builder(var priority: Int = 0) {
        var importance: Importance = Importance.DEFAULT
        var channel: NotificationChannel? = null

        fun build() = ChannelConfig(priority, importance, channel ?: NotificationChannel("CHANNEL_GENERAL", "GENERAL CHANNEL"), null)
    }
}

class LightConfig(val color: Int, val timing: Int)

class SoundConfig(
    val notificationSound: Uri?,
    val notificationVibration: LongArray?,
    val notificationLightConfig: LightConfig?,
    val capturePolicy: CapturePolicy,
)

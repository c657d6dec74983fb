/*
 * Builds one NotificationChannel from the channel config (id, name, group, importance) and the
 * sound config (sound, audio attributes, optional vibration and light), then registers it with
 * NotificationManager. It needs API 26, where channels exist. For an id that is already
 * registered, the system keeps most of the earlier settings.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import androidx.annotation.RequiresApi
import ua.vallevel.notificator.data.ChannelConfig
import ua.vallevel.notificator.data.SoundConfig
import android.app.NotificationChannel as AndroidChannel

/**
 * Creates (or updates) the app's notification channel from the channel and sound configs: its id, name, group and
 * importance, its sound played as a notification with the given capture policy, its vibration pattern and its light.
 */
object NotificationsSetup {

    @RequiresApi(26)
    fun create(context: Context, channelConfig: ChannelConfig, soundConfig: SoundConfig) {
        val channel = channelConfig.notificationChannel
        val androidChannel = AndroidChannel(channel.channelId, channel.channelName, channelConfig.channelImportance.value)
        androidChannel.group = channel.groupId
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        // setAllowedCapturePolicy exists only from API 29, so older devices get the attributes
        // without a capture policy.
        if (android.os.Build.VERSION.SDK_INT >= 29) attributes.setAllowedCapturePolicy(soundConfig.capturePolicy.value)
        androidChannel.setSound(soundConfig.notificationSound, attributes.build())
        // A null vibration or light config skips that feature entirely, leaving the channel's own
        // default for it.
        soundConfig.notificationVibration?.let {
            androidChannel.enableVibration(true)
            androidChannel.vibrationPattern = it
        }
        soundConfig.notificationLightConfig?.let {
            androidChannel.enableLights(true)
            androidChannel.lightColor = it.color
        }
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(androidChannel)
    }
}

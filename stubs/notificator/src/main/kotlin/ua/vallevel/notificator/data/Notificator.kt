package ua.vallevel.notificator.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder


/**
 * Posts a notification through Android's notification API: the channel, icons, colour, sound, vibration and light of
 * [config], the title and message of its content unless [params]' style overrides them (a picture style shows its
 * big picture and large icon), a tap that starts the intention's task stack, and the identifier's id.
 * Returns the id, or null when the app may not post notifications.
 */
object Notificator {

    fun show(context: Context, config: m_2, params: NotificationParams): Int? {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return null
        val style = params.style
        val title = style?.title ?: config.c.b
        val message = style?.message ?: config.c.c
        val builder = NotificationCompat.Builder(context, config.d.notificationChannel.channelId)
            .setSmallIcon(if (config.b.a != 0) config.b.a else android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(config.c.g.value)
            .setAutoCancel(config.e.a)
        if (config.c.a != 0) builder.color = config.c.a
        // Before channels (API 26) the sound, vibration and light are the notification's own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            config.a.a?.let { builder.setSound(it) }
            config.a.b?.let { builder.setVibrate(it) }
            config.a.c?.let { builder.setLights(it.color, it.timing * 100, it.timing * 100) }
        }
        when (style) {
            is NotificationStyle.ImageStyle -> {
                style.largeIcon?.let { builder.setLargeIcon(it) }
                builder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(style.bigPicture).setSummaryText(message)
                )
            }
            else -> builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
        config.e.b?.let { pending -> pendingIntent(pending)?.let { builder.setContentIntent(it) } }
        manager.notify(config.f.c, config.f.a, builder.build())
        return config.f.a
    }

    private fun pendingIntent(config: o_2): PendingIntent? {
        val context = config.d ?: return null
        val intents = ArrayList<Intent>()
        config.e.forEach { entry ->
            val intent = entry.b ?: return@forEach
            if (entry.a == HowPut.ONLY_NEXT_INTENT) intents.add(intent)
            else intents.addAll(TaskStackBuilder.create(context).addNextIntentWithParentStack(intent).intents)
        }
        if (intents.isEmpty()) return null
        return when (config.c) {
            From.ACTIVITY ->
                if (intents.size == 1) PendingIntent.getActivity(context, config.a, intents[0], config.flags)
                else PendingIntent.getActivities(context, config.a, intents.toTypedArray(), config.flags)
            From.BROADCAST -> PendingIntent.getBroadcast(context, config.a, intents.last(), config.flags)
            From.SERVICE -> PendingIntent.getService(context, config.a, intents.last(), config.flags)
        }
    }

}

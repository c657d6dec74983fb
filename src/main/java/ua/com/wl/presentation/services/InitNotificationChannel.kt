/*
 * Configures a channel config builder. It sets the importance when one is given. It then fills a
 * NotificationChannel builder through InitChannelInfo and builds the channel from it.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.ChannelConfig
import ua.vallevel.notificator.data.NotificationChannel

internal class InitNotificationChannel(
    private val service: NotificationsService
): (ChannelConfig.Builder) -> Unit {

    override fun invoke(builder: ChannelConfig.Builder) {
        // Importance is only overridden when one is provided
        InitChannelImportance.invoke()?.run { builder.importance = this }
        val channelParams = NotificationChannel.Builder()
            .apply(InitChannelInfo(service))
        // The filled builder is used only to read its id and name into a new NotificationChannel.
        builder.channel = NotificationChannel(
            id = channelParams.id,
            name = channelParams.name
        )
    }
}

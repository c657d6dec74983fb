/*
 * Fills a channel builder's id and name from the service's default string resources, through
 * InitChannelIdDefault and InitChannelNameDefault.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.NotificationChannel

internal class InitChannelInfo(
    private val service: NotificationsService
): (NotificationChannel.Builder) -> Unit {

    override fun invoke(builder: NotificationChannel.Builder) {
        builder.id = InitChannelIdDefault(service).invoke()
        builder.name = InitChannelNameDefault(service).invoke()
    }
}

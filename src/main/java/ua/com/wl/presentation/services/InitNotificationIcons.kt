/*
 * Assigns new SmallIconProvider and LargeIconProvider instances to the icons builder on each call.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.NotificationIcons

internal object InitNotificationIcons : (NotificationIcons.Builder) -> Unit {
    override fun invoke(builder: NotificationIcons.Builder) {
        builder.smallIcon = SmallIconProvider()
        builder.largeIcon = LargeIconProvider()
    }
}

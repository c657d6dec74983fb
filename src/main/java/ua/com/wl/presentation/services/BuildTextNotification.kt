/*
 * Puts a text style on a notification params builder, filling a TextStyle builder through
 * TextStyleInit.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.NotificationParams
import ua.vallevel.notificator.data.NotificationStyle.TextStyle

internal class BuildTextNotification(
    private val title: String,
    private val message: String
): (NotificationParams.Builder) -> Unit {
    override fun invoke(builder: NotificationParams.Builder) {
        builder.style = TextStyleInit(title = title, message = message)
            .run { TextStyle.Builder().apply(this) }
            .run {
                // The builder is not assigned directly: its filled title, message and behaviour
                // are copied into a new TextStyle.
                TextStyle(
                    behaviour = behaviour,
                    title = title,
                    message = message
                )
            }
    }
}

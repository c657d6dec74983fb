/*
 * Puts an image style on a notification params builder. The title, message and bitmap go through
 * ImageStyleInit, which fills an ImageStyle builder.
 */
package ua.com.wl.presentation.services

import android.graphics.Bitmap
import ua.vallevel.notificator.data.NotificationParams
import ua.vallevel.notificator.data.NotificationStyle.ImageStyle

internal class BuildImageNotification(
    private val title: String,
    private val message: String,
    private val bitmap: Bitmap
): (NotificationParams.Builder) -> Unit {

    override fun invoke(builder: NotificationParams.Builder) {
        builder.style = ImageStyleInit(
            title = title, message = message, bitmap = bitmap
        ).run { ImageStyle.Builder().apply(this) }.run {
            // Inside this block the bare names refer to the filled builder's properties, because
            // the run receiver is the innermost one. A new ImageStyle is then made from them.
            ImageStyle(
                behaviour = behaviour,
                title = title,
                message = message,
                bigPicture = bigPicture,
                largeIcon = largeIcon
            )
        }
    }
}

/*
 * Given a bitmap, asks the service to build a notification with the stored title, message and
 * arguments. BuildImageNotification applies the image style with that bitmap.
 */
package ua.com.wl.presentation.services

import android.graphics.Bitmap
import android.os.Bundle

internal class ShowImageNotification(
    private val service: NotificationsService,
    private val title: String,
    private val message: String,
    private val arguments: Bundle
): (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        service.buildNotification(
            title = title,
            message = message,
            arguments = arguments,
            buildParams = BuildImageNotification(title, message, bitmap)
        )
    }
}

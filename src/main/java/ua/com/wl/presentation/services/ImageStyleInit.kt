/*
 * Fills an ImageStyle builder's title, message, pictures and behaviour, each taken from a provider
 * that returns the value it was given.
 */
package ua.com.wl.presentation.services

import android.graphics.Bitmap
import ua.vallevel.notificator.data.NotificationStyle.ImageStyle

internal class ImageStyleInit(
    private val title: String,
    private val message: String,
    private val bitmap: Bitmap
): (ImageStyle.Builder) -> Unit {
    override fun invoke(builder: ImageStyle.Builder) {
        builder.title = ImageTitleProvider(title).invoke()
        builder.message = ImageMessageProvider(message).invoke()
        // The same bitmap is used for both the big picture and the large icon.
        builder.bigPicture = ImageBigPictureProvider(bitmap).invoke()
        builder.largeIcon = ImageLargeIconProvider(bitmap).invoke()
        builder.behaviour = ImageOverrideStyle.invoke()
    }
}

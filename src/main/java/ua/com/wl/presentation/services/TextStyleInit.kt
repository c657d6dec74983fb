/*
 * Fills a TextStyle builder with the given title and message and the OVERRIDE behaviour. Each
 * value is taken from its single-value provider.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.NotificationStyle.TextStyle

internal class TextStyleInit(
    private val title: String,
    private val message: String
): (TextStyle.Builder) -> Unit {
    override fun invoke(builder: TextStyle.Builder) {
        builder.title = TextTitleProvider(title).invoke()
        builder.message = TextMessageProvider(message).invoke()
        builder.behaviour = TextOverrideStyle.invoke()
    }
}

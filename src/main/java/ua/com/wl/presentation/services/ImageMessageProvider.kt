/*
 * Returns the message string it was built with, for image notifications.
 */
package ua.com.wl.presentation.services

internal class ImageMessageProvider(private val message: String): () -> String {
    override fun invoke() = message
}

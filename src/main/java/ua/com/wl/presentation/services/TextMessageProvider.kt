/*
 * Returns the message string it was built with, for text notifications.
 */
package ua.com.wl.presentation.services

internal class TextMessageProvider(private val message: String): () -> String {
    override fun invoke() = message
}

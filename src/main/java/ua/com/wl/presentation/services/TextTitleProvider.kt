/*
 * Returns the title string it was built with, for text notifications.
 */
package ua.com.wl.presentation.services

internal class TextTitleProvider(private val title: String): () -> String {
    override fun invoke() = title
}

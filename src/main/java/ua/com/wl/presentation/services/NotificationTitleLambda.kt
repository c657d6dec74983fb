/*
 * Returns the title string it was constructed with, unchanged, on each call.
 */
package ua.com.wl.presentation.services

internal class NotificationTitleLambda(private val title: String) : () -> String {
    override operator fun invoke() = title
}

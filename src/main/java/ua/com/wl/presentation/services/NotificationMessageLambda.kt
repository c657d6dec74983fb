/*
 * Returns the message string it was constructed with, unchanged, on each call.
 */
package ua.com.wl.presentation.services

internal class NotificationMessageLambda(private val message: String) : () -> String {
    override operator fun invoke() = message
}

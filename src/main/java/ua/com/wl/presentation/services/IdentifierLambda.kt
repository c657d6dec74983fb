package ua.com.wl.presentation.services

internal class IdentifierLambda(private val service: NotificationsService) : () -> Int {
    // Random notification id in the range 0..65534
    override operator fun invoke() = (Math.random() * 65535).toInt()
}

/*
 * Fills the content's a, b and c with the branded color, the title and the message. It then runs
 * the caller's action last, so that action sees those values already set and may override them.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.d

internal class NotificationContentLambda(
    private val action: (d.a_2) -> Unit,
    private val service: NotificationsService,
    private val title: String,
    private val message: String) : (d.a_2) -> Unit {
    override operator fun invoke(content: d.a_2) {
        content.a = NotificationColorLambda(service)()
        content.b = NotificationTitleLambda(title)()
        content.c = NotificationMessageLambda(message)()
        action(content)
    }
}

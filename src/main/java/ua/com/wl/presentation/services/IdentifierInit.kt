/*
 * Sets the identifier's a field from a new IdentifierLambda, so each invocation draws a fresh
 * random id.
 */
package ua.com.wl.presentation.services

import ua.vallevel.notificator.data.g_2

internal class IdentifierInit(private val service: NotificationsService) : (g_2.a_2) -> Unit {
    override operator fun invoke(identifier: g_2.a_2) {
        identifier.a = IdentifierLambda(service)()
    }
}

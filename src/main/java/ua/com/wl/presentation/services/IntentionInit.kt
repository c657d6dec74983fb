/*
 * Sets the intention's a field to true, then passes it a ContentIntentInit bound to the same
 * service and arguments.
 */
package ua.com.wl.presentation.services

import android.os.Bundle
import ua.vallevel.notificator.data.k_2

internal class IntentionInit(
    private val service: NotificationsService,
    private val arguments: Bundle) : (k_2.a_2) -> Unit {
    override operator fun invoke(intention: k_2.a_2) {
        intention.a = AlwaysTrueLambda()
        intention.a(ContentIntentInit(service, arguments))
    }
}

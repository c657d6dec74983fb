/*
 * Fills a j_2 for an explicit launch. It stores COMPONENT_NAME mode, the application context,
 * AuthActivity as the target, the caller's Bundle as extras, and one SINGLE_TOP flag.
 * TaskStackInit throws unless b and c are non-null.
 */
package ua.com.wl.presentation.services

import android.os.Bundle
import ua.vallevel.notificator.data.j_2

internal class IntentConfigInit(
    private val service: NotificationsService,
    private val arguments: Bundle) : (j_2) -> Unit {
    override operator fun invoke(config: j_2) {
        config.a = ConstructFromLambda()
        config.b = IntentContextLambda(service)()
        config.c = TargetClassLambda()
        config.d = ExtrasLambda(arguments)()
        config.e.add(FlagLambda())
    }
}

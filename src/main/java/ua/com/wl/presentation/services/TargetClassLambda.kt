/*
 * Yields AuthActivity's class, the target of every Intent built through IntentConfigInit.
 */
package ua.com.wl.presentation.services

import ua.com.wl.presentation.screens.auth.AuthActivity

internal object TargetClassLambda : () -> Class<*> {
    override operator fun invoke() = AuthActivity::class.java
}

/*
 * Returns the service's application context, which becomes the package context of the built
 * Intent.
 */
package ua.com.wl.presentation.services

import android.content.Context

internal class IntentContextLambda(private val service: NotificationsService) : () -> Context {
    override operator fun invoke() = service.applicationContext
}

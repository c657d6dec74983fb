/*
 * Returns the service's application context, read on every call rather than at construction.
 */
package ua.com.wl.presentation.services

import android.content.Context

internal class ApplicationContextLambda(private val service: NotificationsService) : () -> Context {
    override operator fun invoke() = service.applicationContext
}

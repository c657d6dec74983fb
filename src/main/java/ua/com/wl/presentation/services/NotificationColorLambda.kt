/*
 * Passes the application context and the branded color id to ColorResolver.getColor and returns
 * its Int.
 */
package ua.com.wl.presentation.services

import colors.ColorResolver
import io.uployal.pro.R

internal class NotificationColorLambda(private val service: NotificationsService) : () -> Int {
    override operator fun invoke() = ColorResolver.getColor(service.applicationContext, R.color.color_branded)
}

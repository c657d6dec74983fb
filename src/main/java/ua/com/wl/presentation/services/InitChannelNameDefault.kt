/*
 * Reads the default channel name from the service's string resources on each call.
 */
package ua.com.wl.presentation.services

import io.uployal.pro.R

internal class InitChannelNameDefault(
    private val service: NotificationsService
): () -> String {
    override fun invoke() = service.getString(R.string.fcm_channel_name_default)
}

/*
 * Reads the default channel id from the service's string resources on each call.
 */
package ua.com.wl.presentation.services

import io.uployal.pro.R

internal class InitChannelIdDefault(
    private val service: NotificationsService
): () -> String {
    override fun invoke() = service.getString(R.string.fcm_channel_id_default)
}

/*
 * Turns network callbacks into booleans on the channel, true when a network becomes available and
 * false when it is lost or unavailable. trySend does not suspend, and .run { } drops its result.
 */
package ua.com.wl.utils

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.SendChannel

internal class StatusCallback(
    private val channel: SendChannel<Boolean>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network)
        = channel.trySend(true).run { }

    override fun onLost(network: Network)
        = channel.trySend(false).run { }

    override fun onUnavailable()
        = channel.trySend(false).run { }
}

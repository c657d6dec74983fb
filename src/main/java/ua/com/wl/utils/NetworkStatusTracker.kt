/*
 * Exposes a cold flow that reports whether a network matching the request is available. Each
 * collector registers its own StatusCallback with the ConnectivityManager, which pushes true or
 * false into the flow's channel, and the callback is unregistered when collection ends. Repeated
 * equal values are dropped.
 */
package ua.com.wl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkStatusTracker(context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val request: NetworkRequest

    init {
        // The request requires internet capability, and the transport types are alternatives, so a
        // network on any one of them matches.
        request = NetworkRequest.Builder().apply {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        }.build()
    }

    val availability: Flow<Boolean> = callbackFlow {
        val networkStatusCallback = StatusCallback(
            channel = this
        )
        manager.registerNetworkCallback(request, networkStatusCallback)
        awaitClose { manager.unregisterNetworkCallback(networkStatusCallback) }
    }.distinctUntilChanged()
}

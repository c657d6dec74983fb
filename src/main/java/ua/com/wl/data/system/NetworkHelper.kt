/*
 * Tracks device connectivity as a lifecycle observer and rebroadcasts each status change as an
 * app-wide intent. The status LiveData starts from a one-off check of the active network. After
 * that, ConnectivityCallback pushes AVAILABLE, LOSING, LOST or UNAVAILABLE into it through
 * setValueOnMain. StatusObserver turns each value into a ua.com.wl.CONNECTIVITY_CHANGE broadcast
 * carrying the enum name. The helper has to be added to a lifecycle, because onCreate wires up the
 * observer and the callback and onDestroy tears both down again.
 */
package ua.com.wl.data.system

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ua.com.wl.core.extensions.lifecycle.setValueOnMain

class NetworkHelper(context: Context): DefaultLifecycleObserver {

    val connectivityManager = context.getSystemService<ConnectivityManager>()
    /**
     * A network matches when it has any one of these transports, so VPN, Wi-Fi, Ethernet and
     * cellular links all report to the callback.
     */
    val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()
    val networkCallback = ConnectivityCallback()
    /**
     * Seeded from the deprecated activeNetworkInfo so observers have a value before the first
     * callback arrives; connected or connecting counts as AVAILABLE, and no active network counts
     * as UNAVAILABLE.
     */
    @Suppress("DEPRECATION")
    val statusLiveData = MutableLiveData(
        if (context.getSystemService<ConnectivityManager>()
                ?.activeNetworkInfo?.isConnectedOrConnecting == true
        ) Status.AVAILABLE else Status.UNAVAILABLE
    )
    val statusObserver = StatusObserver(context)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer is attached before the callback is registered, and observeForever delivers
        // the seeded value at once, so one broadcast goes out on creation.
        statusLiveData.observeForever(statusObserver)
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A failure to unregister is swallowed so that the finally block still detaches the status
        // observer.
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
        } finally {
            statusLiveData.removeObserver(statusObserver)
        }
    }

    inner class StatusObserver(private val context: Context) :
        Observer<Status> {
        override fun onChanged(value: Status) {
            Intent().apply {
                action = "ua.com.wl.CONNECTIVITY_CHANGE"
                putExtra("CONNECTIVITY_STATUS", value.name)
                context.sendBroadcast(this)
            }
        }
    }

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            statusLiveData.setValueOnMain(Status.AVAILABLE)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            statusLiveData.setValueOnMain(Status.LOSING)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            statusLiveData.setValueOnMain(Status.LOST)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            statusLiveData.setValueOnMain(Status.UNAVAILABLE)
        }
    }

    enum class Status {
        UNDEFINED, AVAILABLE, LOSING, LOST, UNAVAILABLE
    }
}

/*
 * Calls NetworkHelper's lifecycle methods directly with a stub owner, fires onLost on the one
 * callback it registered, and reads the app's broadcasts from the Robolectric shadow.
 */
package ua.com.wl.data.system

import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork

/** Connectivity changes are rebroadcast with the status name, and the callback goes away on destroy. */
@RunWith(RobolectricTestRunner::class)
class NetworkHelperTest {

    @Test
    fun lostNetworkIsBroadcastUntilDestroyed() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The registry never moves through states; onCreate and onDestroy are called by hand
        // instead.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val helper = NetworkHelper(app)

        helper.onCreate(owner)
        // single() fails if onCreate registered no callback or more than one.
        connectivity.networkCallbacks.single().onLost(ShadowNetwork.newInstance(1))
        // Runs anything the callback posted to the main thread before the broadcasts are read.
        ShadowLooper.idleMainLooper()

        // last() is the newest broadcast, the one that follows onLost.
        val last = shadowOf(app).broadcastIntents.last()
        assertEquals("ua.com.wl.CONNECTIVITY_CHANGE", last.action)
        assertEquals("LOST", last.getStringExtra("CONNECTIVITY_STATUS"))

        helper.onDestroy(owner)
        // onDestroy must unregister the same callback that onCreate registered.
        assertTrue(connectivity.networkCallbacks.isEmpty())
    }
}

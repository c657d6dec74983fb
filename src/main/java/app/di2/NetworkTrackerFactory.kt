/*
 * Builds a NetworkStatusTracker for id 0 or a BusinessDataStore for any other id, from the Context
 * the provider supplies, creating a new object on each call.
 */
package app.di2

import android.content.Context
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.utils.NetworkStatusTracker

class NetworkTrackerFactory(
    val module: Any,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            val context = provider.get() as Context
            NetworkStatusTracker(context)
        }
        else -> {
            val context = provider.get() as Context
            val dataStore = BusinessDataStore(context)
            dataStore
        }
    }
}

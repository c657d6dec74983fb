/*
 * Builds a DebugInterceptor for id 0, or a WarnScheduleDataStore for any other id, from the
 * Context the provider supplies. Both are constructed anew on each get() call.
 */
package app.di2

import android.content.Context
import dagger.internal.Factory as c_2
import debug.DebugInterceptor
import javax.inject.Provider as ConfigProvider
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore

class DataStoreFactory(
    val module: Any,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            val context = provider.get() as Context
            DebugInterceptor(context)
        }
        else -> {
            val context = provider.get() as Context
            val dataStore = WarnScheduleDataStore(context)
            dataStore
        }
    }
}

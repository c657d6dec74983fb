/*
 * Creates HistoryApiV2 for id 0 and ShopsApiV2 for id 1 from the Retrofit the provider supplies,
 * and a PagingKeysDataStore from a Context for any other id. The provider's type must therefore
 * match the id the instance was built with.
 */
package app.di2

import android.content.Context
import api.NotificationApi as HistoryApiV2
import api.ShopApi as ShopsApiV2
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import retrofit2.Retrofit
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore

class HistoryShopsServicesFactory(
    val module: Any,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    override fun get(): Any = when (id) {
        0 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(HistoryApiV2::class.java)
        }
        1 -> {
            val retrofit = provider.get() as Retrofit
            retrofit.create(ShopsApiV2::class.java)
        }
        else -> {
            val context = provider.get() as Context
            PagingKeysDataStore(context)
        }
    }
}

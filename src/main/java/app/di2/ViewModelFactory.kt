/*
 * Builds the AuthInterceptor or an OrdersFragmentVM, and the constructor used decides which. The
 * first constructor sets id 0 and keeps the module. The second sets id 1 and stores its third
 * provider in module, which get() later casts back to a provider. provider1 and provider2 change
 * their expected types with the id.
 */
package app.di2

import android.app.Application
import app.repository.AuthRepository
import app.repository.CardsRepository
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import app.auth.AuthInterceptor
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM

class ViewModelFactory: c_2<Any> {
    val id: Int
    val provider1: ConfigProvider<*>
    val provider2: ConfigProvider<*>
    val module: Any

    /**
     * id 0 expects provider1 to yield a Configurator and provider2 an AuthDataStore.
     */
    constructor(module: ApiModule, provider1: ConfigProvider<*>, provider2: ConfigProvider<*>) {
        this.id = 0
        this.provider1 = provider1
        this.provider2 = provider2
        this.module = module
    }

    /**
     * id 1 expects an Application, a CardsRepository and an AuthRepository, with the last one held
     * in module.
     */
    constructor(provider1: ConfigProvider<*>, provider2: ConfigProvider<*>, provider3: ConfigProvider<*>) {
        this.id = 1
        this.provider1 = provider1
        this.provider2 = provider2
        this.module = provider3
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                val configurator = provider1.get() as Configurator
                val dataStore = provider2.get() as AuthDataStore
                // The interceptor receives the DLP_APPLICATION_ID property, read once when it is
                // created, together with the auth data store.
                AuthInterceptor(configurator.getProperty("DLP_APPLICATION_ID", ""), dataStore)
            }
            else -> {
                val application = provider1.get() as Application
                val cardsRepo = provider2.get() as CardsRepository
                // This cast holds only for instances made by the second constructor, since the
                // first stores an ApiModule in module.
                val authRepo = (module as ConfigProvider<*>).get() as AuthRepository
                OrdersFragmentVM(application, cardsRepo, authRepo)
            }
        }
    }
}

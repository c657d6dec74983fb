/*
 * Builds one of three context-based objects from a single injected provider, chosen by the id
 * fixed at construction: id 0 returns the Application itself, id 1 an AuthDataStore, and any other
 * id a ThemePreferences.
 */
package app.di2

import android.app.Application
import android.content.Context
import dagger.internal.Factory as c_2
import javax.inject.Provider as ConfigProvider
import ua.com.wl.dlp.data.store.AuthDataStore

class ApplicationFactory(
    val module: Any,
    val provider: ConfigProvider<*>,
    val id: Int
) : c_2<Any> {

    /**
     * Ids 1 and above construct a new object on each call, and a provider of the wrong type fails
     * at the cast with ClassCastException.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val application = provider.get() as Application
            application
        }
        1 -> {
            val context = provider.get() as Context
            AuthDataStore(context)
        }
        else -> {
            val context = provider.get() as Context
            app.settings.ThemePreferences(context)
        }
    }
}

/*
 * Resolves a requested view model class to a provider in an injected map and returns that
 * provider's product, cast to the requested type.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * The ViewModelProvider.Factory the screens are injected with: each view model from the provider the component keys
 * by its class (else by a class it extends), a new one on every create.
 */
class ViewModelProviderFactory(
    private val providers: Map<Class<*>, Provider<*>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins. Otherwise the first entry whose key is the requested class or a
        // subtype of it is used, in the map's iteration order. No match throws.
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model provider for ${modelClass.name}")
        return provider.get() as T
    }
}

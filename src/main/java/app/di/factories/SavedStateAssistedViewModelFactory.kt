/*
 * Creates ViewModels that need a SavedStateHandle by looking up an ExtraAssistedStatefulFactory in
 * the stateful map held by a ViewModelFactories2. AbstractSavedStateViewModelFactory prepares the
 * handle from the owner's saved state registry, using savedStateArgs as defaults, and passes it
 * here with the key.
 */
package app.di.factories

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateAssistedViewModelFactory constructor(
    owner: SavedStateRegistryOwner,
    savedStateArgs: Bundle?,
    private val factory: ViewModelFactories2,
    private val defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, savedStateArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Falls back to a factory registered for a subclass of the requested model
        val viewModelProvider = factory.extraAssistedStatefulFactories[modelClass] ?:
            factory.extraAssistedStatefulFactories.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key) }?.value

        viewModelProvider ?:
            throw IllegalArgumentException(
                "Unknown model class ${modelClass.name}"
            )

        try {
            // A null defaultArgs becomes an empty Bundle, so assisted factories always receive a
            // non-null Bundle; their exceptions are rethrown wrapped in RuntimeException.
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.create(defaultArgs ?: Bundle(), handle) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

/*
 * Builds ViewModels by looking up a javax.inject Provider in an injected map keyed by ViewModel
 * class and calling get on it. Both create overloads share this lookup, so CreationExtras are
 * ignored.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider as a_2
import javax.inject.Inject

class MapViewModelFactory @Inject constructor (
    private val providers: MutableMap<Class<out ViewModel>,
        a_2<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Falls back to a provider registered for a subclass of the requested model
        val viewModelProvider = providers[modelClass] ?:
        providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value

        // A failed lookup stops here with IllegalArgumentException naming the class, before any
        // provider runs.
        viewModelProvider ?:
        throw IllegalArgumentException(
            "Unknown model class ${modelClass.name}"
        )

        try {
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.get() as T
        } catch (e: Exception) {
            // Any exception from the provider is wrapped in RuntimeException, so callers see one
            // unchecked type.
            throw RuntimeException(e)
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}

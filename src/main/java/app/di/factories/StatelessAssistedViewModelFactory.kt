/*
 * Creates ViewModels without saved state by looking up an ExtraAssistedStatelessFactory in the
 * stateless map held by a ViewModelFactories2 and passing it the default arguments. The
 * two-argument create ignores CreationExtras and goes through the same lookup.
 */
package app.di.factories

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class StatelessAssistedViewModelFactory constructor(
    private val factory: ViewModelFactories2,
    private val defaultArgs: Bundle?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Falls back to a factory registered for a subclass of the requested model
        val viewModelProvider = factory.extraAssistedStatelessFactories[modelClass] ?:
        factory.extraAssistedStatelessFactories.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key) }?.value

        viewModelProvider ?:
        throw IllegalArgumentException(
            "Unknown model class ${modelClass.name}"
        )

        try {
            // Passing an empty Bundle when defaultArgs is null means factories never see null;
            // errors they throw come back wrapped in RuntimeException.
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.create(defaultArgs ?: Bundle()) as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}

package app.di.factories

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider as a_2

/**
 * What the screens are given to make their view models (the graph's one is ViewModelFactories2): the plain view
 * models' providers by class, and factories of the assisted ones, with a saved state or without.
 */
interface ViewModelFactories {
    val providers: MutableMap<Class<out ViewModel>, a_2<ViewModel>>

    fun create(defaultArgs: Bundle?, stateOwner: SavedStateRegistryOwner, savedStateArgs: Bundle?): ViewModelProvider.Factory

    fun createStateless(defaultArgs: Bundle?): ViewModelProvider.Factory
}

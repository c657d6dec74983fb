/*
 * Declares what screens call to get view model factories: a mutable map of providers keyed by view
 * model class, one factory tied to a saved-state owner, and one without. Every other method
 * forwards to one of the two abstract create methods, so an implementation supplies only those.
 */
package app.di.factories

import android.content.Context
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
    /**
     * a_2 is javax.inject.Provider under an import alias. The map is mutable, so entries can be
     * added after construction.
     */
    val providers: MutableMap<Class<out ViewModel>, a_2<ViewModel>>

    fun create(defaultArgs: Bundle?, stateOwner: SavedStateRegistryOwner, savedStateArgs: Bundle?): ViewModelProvider.Factory

    fun createStateless(defaultArgs: Bundle?): ViewModelProvider.Factory

    // The screens ask for the same two factories under these names.
    fun create(defaultArgs: Bundle?) = createStateless(defaultArgs)
    fun createFactory(defaultArgs: Bundle?) = createStateless(defaultArgs)
    fun factoryFor(defaultArgs: Bundle?) = createStateless(defaultArgs)
    fun forArgs(defaultArgs: Bundle?) = createStateless(defaultArgs)
    fun statelessFactory(defaultArgs: Bundle?) = createStateless(defaultArgs)
    fun assisted(defaultArgs: Bundle?) = createStateless(defaultArgs)
    fun provideSocialProjectDetailFragmentVM(defaultArgs: Bundle?) = createStateless(defaultArgs)
    /**
     * context is not passed on, and the one defaultArgs bundle serves as both the default and the
     * saved-state arguments.
     */
    fun create(context: Context, stateOwner: SavedStateRegistryOwner, defaultArgs: Bundle?) =
        create(defaultArgs, stateOwner, defaultArgs)
    fun savedStateFactory(context: Context, stateOwner: SavedStateRegistryOwner, defaultArgs: Bundle?) =
        create(defaultArgs, stateOwner, defaultArgs)
}

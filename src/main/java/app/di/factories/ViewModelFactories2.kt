/*
 * Holds three injected maps from ViewModel class to plain Providers, stateful assisted factories
 * and stateless assisted factories, and hands itself to the two factory classes it creates. Those
 * factories read the assisted maps from this instance at lookup time, so entries added to these
 * mutable maps later are still found.
 */
package app.di.factories

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import assisted.ExtraAssistedStatefulFactory
import assisted.ExtraAssistedStatelessFactory
import javax.inject.Provider as a_2
import javax.inject.Inject

class ViewModelFactories2 @Inject constructor(
    override val providers: MutableMap<Class<out ViewModel>, a_2<ViewModel>>,
    val extraAssistedStatefulFactories: MutableMap
    <Class<out ViewModel>, ExtraAssistedStatefulFactory<out ViewModel>>,
    val extraAssistedStatelessFactories: MutableMap
    <Class<out ViewModel>, ExtraAssistedStatelessFactory<out ViewModel>>
) : ViewModelFactories {

    override fun create(
        defaultArgs: Bundle?,
        stateOwner: SavedStateRegistryOwner,
        savedStateArgs: Bundle?,
    ) = SavedStateAssistedViewModelFactory(
        owner = stateOwner,
        savedStateArgs = savedStateArgs,
        factory = this,
        defaultArgs = defaultArgs,
    )

    override fun createStateless(
        defaultArgs: Bundle?
    ) = StatelessAssistedViewModelFactory(
        factory = this,
        defaultArgs = defaultArgs
    )
}

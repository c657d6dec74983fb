/*
 * Hosts the city picker in Compose. The view model is built by an injected factory from a bundle
 * holding the navigation argument's city id. The screen gets two callbacks: one only pops back,
 * and the other first stores the chosen city in the previous back-stack entry's saved state and
 * then pops.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import annotations.Screen
import app.di.factories.ViewModelFactories
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment

@Screen
class AuthCitySelectorFragment : ComposeFragment<AuthCitySelectorFragmentVM>() {
    private val navArgs: AuthCitySelectorFragmentArgs by navArgs()

    @Composable
    override fun Content() {
        // Nothing is drawn while the view model is still null.
        viewModel?.let { viewModel ->
            AuthCitySelectorFragmentScreen(
                viewModel,
                { findNavController().popBackStack() },
                {
                    // The selected city is handed to the screen below (sign-up), which reads it once this one pops.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("city", it)
                    // The pop must come after the set, because once this entry is popped,
                    // previousBackStackEntry no longer points at the screen that should receive
                    // the city.
                    findNavController().popBackStack()
                }
            )
        }
    }

    /**
     * The "city_id" key here is the one the view model reads back with getInt.
     */
    override fun createViewModel(): AuthCitySelectorFragmentVM = ViewModelProvider(
        this,
        viewModelFactories.create(bundleOf("city_id" to navArgs.cityId))
    ).get(AuthCitySelectorFragmentVM::class.java)

    /**
     * Must be injected before createViewModel runs, or reading this lateinit field throws.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories
}

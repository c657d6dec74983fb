package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import ua.com.wl.data.properties.Configurator

class ConfiguratorClickListener(private val fragment: OrderingFragment) {
    /**
     * The clicked view is not read here.
     */
    suspend operator fun invoke(view: View) {
        // Reading the lateinit configurator throws UninitializedPropertyAccessException while it is unset.
        val configurator: Configurator = fragment.configurator
    }
}

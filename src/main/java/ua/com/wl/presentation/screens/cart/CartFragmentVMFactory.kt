/*
 * A Dagger factory whose get() calls each of the four providers once and builds a separate cart
 * view model from them every time. The provider named for the shops interactor supplies the
 * ApiService.
 */
package ua.com.wl.presentation.screens.cart

import android.app.Application
import app.repository.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl

/** Builds a new CartFragmentVM on every get() from the application, the settings, the shops and the cart interactors. */
class CartFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val configuratorProvider: Provider<Configurator>,
    @JvmField val shopsInteractorProvider: Provider<ApiService>,
    @JvmField val cartInteractorProvider: Provider<CartInteractorImpl>,
) : Factory<Any> {
    override fun get(): Any = CartFragmentVM(
        applicationProvider.get(), configuratorProvider.get(), shopsInteractorProvider.get(), cartInteractorProvider.get()
    )
}

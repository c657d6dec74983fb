/*
 * Builds the checkout view model from a fresh set of helpers on every get(). The Navigator, the
 * DeepLinkUseCase with no link and the UiEventInterlayer are all new, so no state carries over
 * between view models.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.Application
import app.repository.ApiService
import dagger.internal.Factory
import javax.inject.Provider
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl

/** Builds a new OrderingFragmentVM on every get(), its collaborators over the shops, cart and orders interactors. */
class OrderingFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val configuratorProvider: Provider<Configurator>,
    @JvmField val shopsInteractorProvider: Provider<ApiService>,
    @JvmField val cartInteractorProvider: Provider<CartInteractorImpl>,
    @JvmField val ordersInteractorProvider: Provider<OrdersInteractorImpl>,
    @JvmField val databaseProvider: Provider<UployalDatabase>,
) : Factory<Any> {
    override fun get(): Any {
        // One shops ApiService and one cart interactor are taken per build and shared. The first
        // goes to ShopUseCase and JallaLiaParamsUseCase, the second to ShopCartUseCase and
        // JallaLiaUseCase.
        val shops = shopsInteractorProvider.get()
        val cart = cartInteractorProvider.get()
        // JallaLiaParamsUseCase keeps its default schedule checking of true.
        return OrderingFragmentVM(
            applicationProvider.get(),
            Navigator(),
            ShopUseCase(shops, configuratorProvider.get()),
            ShopCartUseCase(cart, databaseProvider.get()),
            JallaLiaUseCase(ordersInteractorProvider.get(), cart),
            JallaLiaParamsUseCase(shops),
            DeepLinkUseCase(),
            UiEventInterlayer()
        )
    }
}

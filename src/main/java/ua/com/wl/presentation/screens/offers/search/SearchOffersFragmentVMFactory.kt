/*
 * Builds the search view model with only the application in its constructor, then sets its three
 * interactors as properties before returning it. The shop interactor is made here from the API
 * service and the configurator rather than drawn from a provider.
 */
package ua.com.wl.presentation.screens.offers.search

import android.app.Application
import app.repository.ApiService
import app.repository.ExchangeRepository
import app.repository.OffersRepository
import dagger.internal.Factory
import javax.inject.Provider
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.ShopInteractor

/** Builds a new SearchOffersFragmentVM on every get(), its injected interactors set as a members injector sets them. */
class SearchOffersFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val offersInteractorProvider: Provider<OffersRepository>,
    @JvmField val cartInteractorProvider: Provider<ExchangeRepository>,
    @JvmField val shopsInteractorProvider: Provider<ApiService>,
    @JvmField val configuratorProvider: Provider<Configurator>,
) : Factory<Any> {
    /**
     * The view model's init runs before apply sets these properties, so code run at construction
     * must not read them.
     */
    override fun get(): Any = SearchOffersFragmentVM(applicationProvider.get()).apply {
        offersInteractor = offersInteractorProvider.get()
        cartInteractor = cartInteractorProvider.get()
        // A new ShopInteractor on every get(), never shared between models.
        shopInteractor = ShopInteractor(shopsInteractorProvider.get(), configuratorProvider.get())
    }
}

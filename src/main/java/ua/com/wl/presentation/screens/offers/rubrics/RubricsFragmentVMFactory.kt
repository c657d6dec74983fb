/*
 * Dagger-style factory for the rubrics view model: each get() pulls one instance from every
 * provider and passes them positionally to the constructor. Whether those instances are new or
 * shared depends on the providers' bindings. The result is typed Any, so callers cast it.
 */
package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.ShopRepository
import dagger.internal.Factory
import javax.inject.Provider
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.presentation.screens.cart.ordering.ShopCartUseCase
import ua.com.wl.utils.NetworkStatusTracker

/** Builds a new RubricsFragmentVM on every get(). */
class RubricsFragmentVMFactory internal constructor(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val configuratorProvider: Provider<Configurator>,
    @JvmField val shopsInteractorProvider: Provider<ApiService>,
    private val offersInteractorProvider: Provider<OffersInteractorImpl>,
    @JvmField val authInteractorProvider: Provider<AuthRepository>,
    @JvmField val consumerInteractorProvider: Provider<ShopRepository>,
    @JvmField val networkStatusTrackerProvider: Provider<NetworkStatusTracker>,
    private val cartUseCaseProvider: Provider<ShopCartUseCase>,
) : Factory<Any> {
    override fun get(): Any = RubricsFragmentVM(
        applicationProvider.get(), configuratorProvider.get(), shopsInteractorProvider.get(), offersInteractorProvider.get(),
        authInteractorProvider.get(), consumerInteractorProvider.get(), networkStatusTrackerProvider.get(),
        cartUseCaseProvider.get()
    )
}

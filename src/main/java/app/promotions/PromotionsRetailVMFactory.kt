/*
 * A Dagger Factory for the promotions view model. It keeps seven providers and, on each get, pulls
 * one value from each and passes them positionally to PromotionsRetailFragmentVM. The field names
 * differ from the types they yield: shopsInteractorProvider gives ApiService and
 * consumerInteractorProvider gives ShopRepository. Positions, not names, decide the wiring.
 */
package app.promotions

import android.app.Application
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.PromoRepository
import app.repository.ShopRepository
import dagger.internal.Factory
import javax.inject.Provider
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM

/**
 * Builds the promotions tab's view model, a new one on each get(), from the providers in the order
 * its constructor takes them; type is the id the component gives this binding (1).
 */
class PromotionsRetailVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val shopsInteractorProvider: Provider<ApiService>,
    @JvmField val promotionsInteractorProvider: Provider<PromoRepository>,
    @JvmField val consumerInteractorProvider: Provider<ShopRepository>,
    @JvmField val businessDataStoreProvider: Provider<BusinessDataStore>,
    @JvmField val configuratorProvider: Provider<Configurator>,
    @JvmField val authInteractorProvider: Provider<AuthRepository>,
    @JvmField val type: Int,
) : Factory<Any> {

    /**
     * Calls every provider's get() on each call, so the view model receives whatever each provider
     * returns then. type is not read here. The result is typed Any, so callers cast it.
     */
    override fun get(): Any = PromotionsRetailFragmentVM(
        applicationProvider.get(),
        shopsInteractorProvider.get(),
        promotionsInteractorProvider.get(),
        consumerInteractorProvider.get(),
        businessDataStoreProvider.get(),
        configuratorProvider.get(),
        authInteractorProvider.get()
    )
}

/*
 * Factory for the pre-orders view model that draws its three dependencies on each get() and passes
 * them in constructor order.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.app.Application
import app.repository.AuthRepository
import app.repository.CardsRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new PreOrdersFragmentVM on every get() from the application, the orders and the auth interactors. */
class PreOrdersFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val ordersInteractorProvider: Provider<CardsRepository>,
    @JvmField val authInteractorProvider: Provider<AuthRepository>,
) : Factory<Any> {
    /**
     * Returns Any as Factory<Any> requires, so callers cast it to the view model.
     */
    override fun get(): Any = PreOrdersFragmentVM(applicationProvider.get(), ordersInteractorProvider.get(), authInteractorProvider.get())
}

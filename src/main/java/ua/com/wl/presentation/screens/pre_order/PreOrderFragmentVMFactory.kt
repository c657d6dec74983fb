/*
 * An assisted factory: the screen supplies the argument bundle at creation, and the providers
 * supply the application and the orders interactor.
 */
package ua.com.wl.presentation.screens.pre_order

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import viewmodel.ViewModelAssistedFactory

/** Builds a PreOrderFragmentVM for the screen's arguments ("pre_order_id", "is_cart_enabled"). */
class PreOrderFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val ordersInteractorProvider: Provider<OrdersInteractorImpl>,
) : ViewModelAssistedFactory {
    /**
     * The bundle passes unchanged, first in the constructor's order.
     */
    override fun create(bundle: Bundle): ViewModel = PreOrderFragmentVM(bundle, applicationProvider.get(), ordersInteractorProvider.get())
}

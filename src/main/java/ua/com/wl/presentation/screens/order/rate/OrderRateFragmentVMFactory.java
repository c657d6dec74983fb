/*
 * Builds OrderRateFragmentVM on demand from the navigation arguments plus the four instances held
 * in OrderRateDependencies.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelAssistedFactory;

public final class OrderRateFragmentVMFactory implements ViewModelAssistedFactory {
    public final OrderRateDependencies dependencies;

    public OrderRateFragmentVMFactory(OrderRateDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public ViewModel create(Bundle arguments) {
        // Each call resolves every provider again and passes the arguments Bundle through
        // unchanged, so each view model gets its own instance.
        return new OrderRateFragmentVM(arguments, dependencies.applicationProvider.get(), dependencies.sessionProvider.get(), dependencies.configuratorProvider.get(), dependencies.networkStatusTrackerProvider.get());
    }
}

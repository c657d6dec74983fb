/*
 * Bundles the four providers the rate-order view model needs: application, cards repository,
 * configurator and network status tracker. OrderRateFragmentVMFactory reads these fields and calls
 * get on each one every time it creates a view model, so the providers decide whether instances
 * are shared or fresh.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.app.Application;

import javax.inject.Provider;

import app.repository.CardsRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

public final class OrderRateDependencies {
    public final Provider<Application> applicationProvider;
    public final Provider<CardsRepository> sessionProvider;
    public final Provider<Configurator> configuratorProvider;
    public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    public OrderRateDependencies(dagger.internal.InstanceFactory applicationProvider, Provider sessionProvider, Provider configuratorProvider, Provider networkStatusTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.configuratorProvider = configuratorProvider;
        this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    }
}

/*
 * Dagger factory for OtherFragmentVM. It stores six providers, and on each get it resolves them in
 * a fixed order and passes the results by position to the view model constructor. That order must
 * match the constructor's parameters: application, auth repository, shop repository, business data
 * store, configurator, network status tracker. Nothing is cached here, so whether dependencies are
 * shared depends on each provider.
 */
package ua.com.wl.presentation.screens.other;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.AuthRepository;
import app.repository.ShopRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.utils.NetworkStatusTracker;

public final class OtherFragmentVMFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<AuthRepository> firstRepositoryProvider;
    public final Provider<ShopRepository> secondRepositoryProvider;
    public final Provider<BusinessDataStore> businessDataStoreProvider;
    public final Provider<Configurator> configuratorProvider;
    public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    public OtherFragmentVMFactory(Provider<Application> applicationProvider, Provider<AuthRepository> firstRepositoryProvider, Provider<ShopRepository> secondRepositoryProvider, Provider<BusinessDataStore> businessDataStoreProvider, Provider<Configurator> configuratorProvider, Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.firstRepositoryProvider = firstRepositoryProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.businessDataStoreProvider = businessDataStoreProvider;
        this.configuratorProvider = configuratorProvider;
        this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    }

    @Override
    public Object get() {
        // Every call builds a new view model. The providers are resolved left to right, so any
        // side effect of creating one dependency happens before the next is requested.
        return new OtherFragmentVM(
                applicationProvider.get(),
                firstRepositoryProvider.get(),
                secondRepositoryProvider.get(),
                businessDataStoreProvider.get(),
                configuratorProvider.get(),
                networkStatusTrackerProvider.get());
    }
}

/*
 * A Dagger factory for two view models that take the same dependencies: an Application, a
 * Configurator and an ApiService. Id 0 selects ShopsFragmentVM and any other id selects
 * ShopSelectorFragmentVM. The providers are raw, so their results are cast inside get().
 */
package ua.com.wl.presentation.screens.establishments.shops;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.repository.ApiService;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;

public final class ShopsViewModelFactory implements Factory {
    public final int factoryId;
    public final Provider applicationProvider;
    public final Provider configuratorProvider;
    public final Provider repositoryProvider;

    public ShopsViewModelFactory(Provider applicationProvider, Provider configuratorProvider, Provider repositoryProvider, int factoryId) {
        this.factoryId = factoryId;
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Both branches pass the three provider results in the same order, so only the id decides
        // which class is built; each call builds a new instance.
        switch (this.factoryId) {
            case 0:
                return new ShopsFragmentVM((Application) this.applicationProvider.get(), (Configurator) this.configuratorProvider.get(), (ApiService) this.repositoryProvider.get());
            default:
                return new ShopSelectorFragmentVM((Application) this.applicationProvider.get(), (Configurator) this.configuratorProvider.get(), (ApiService) this.repositoryProvider.get());
        }
    }
}

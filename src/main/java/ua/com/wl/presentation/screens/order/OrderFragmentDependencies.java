package ua.com.wl.presentation.screens.order;

import android.app.Application;

import inject.ConfigProvider;

import app.repository.CardsRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;

/**
 * Holds the providers for the order screen. Keeping them as providers lets each value be fetched
 * only when a view model is built.
 */
public final class OrderFragmentDependencies {
    public final ConfigProvider<Application> applicationProvider;
    public final ConfigProvider<CardsRepository> sessionProvider;
    public final ConfigProvider<Configurator> configuratorProvider;
    public final ConfigProvider<BusinessDataStore> businessDataStoreProvider;

    /**
     * The application provider is typed as dagger.internal.d. Any other provider type needs a
     * matching change at the construction site.
     */
    public OrderFragmentDependencies(dagger.internal.d applicationProvider, ConfigProvider sessionProvider, ConfigProvider configuratorProvider, ConfigProvider businessDataStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.configuratorProvider = configuratorProvider;
        this.businessDataStoreProvider = businessDataStoreProvider;
    }
}

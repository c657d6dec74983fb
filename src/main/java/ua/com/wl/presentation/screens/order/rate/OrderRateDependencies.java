package ua.com.wl.presentation.screens.order.rate;

import android.app.Application;

import inject.ConfigProvider;

import app.repository.CardsRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Holds the providers for the rating screen's view model. Unlike the order screen, this one takes
 * a network tracker in place of the business data store.
 */
public final class OrderRateDependencies {
    public final ConfigProvider<Application> applicationProvider;
    public final ConfigProvider<CardsRepository> sessionProvider;
    public final ConfigProvider<Configurator> configuratorProvider;
    public final ConfigProvider<NetworkStatusTracker> networkStatusTrackerProvider;

    /**
     * The application provider is typed as dagger.internal.d. Any other provider type needs a
     * matching change at the construction site.
     */
    public OrderRateDependencies(dagger.internal.d applicationProvider, ConfigProvider sessionProvider, ConfigProvider configuratorProvider, ConfigProvider networkStatusTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.configuratorProvider = configuratorProvider;
        this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    }
}

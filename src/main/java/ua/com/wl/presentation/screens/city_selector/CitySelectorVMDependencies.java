/*
 * Holds four providers as public final fields for the city selector's view-model factory. Each
 * constructor parameter has its own provider type, so passing them out of order fails to compile.
 */
package ua.com.wl.presentation.screens.city_selector;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.ShopRepository;

import ua.com.wl.data.properties.Configurator;

/**
 * The providers the city selector's view model is built from, in the order the component passes
 * them; read only when the factory builds it.
 */
public final class CitySelectorVMDependencies {
    public final Provider<Application> application;
    public final Provider<Configurator> configurator;
    public final Provider<ApiService> apiService;
    /**
     * The field named consumer holds the ShopRepository provider.
     */
    public final Provider<ShopRepository> consumer;

    public CitySelectorVMDependencies(Provider<Application> application, Provider<Configurator> configurator,
                                      Provider<ApiService> apiService, Provider<ShopRepository> consumer) {
        this.application = application;
        this.configurator = configurator;
        this.apiService = apiService;
        this.consumer = consumer;
    }
}

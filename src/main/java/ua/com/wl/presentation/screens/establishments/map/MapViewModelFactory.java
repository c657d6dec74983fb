/*
 * A Dagger factory that builds a MapFragmentVM from three typed providers: Application,
 * Configurator and ApiService. Because the providers are typed, get() needs no casts.
 */
package ua.com.wl.presentation.screens.establishments.map;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.repository.ApiService;
import ua.com.wl.data.properties.Configurator;

public final class MapViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<Configurator> configuratorProvider;
    public final Provider<ApiService> repositoryProvider;

    public MapViewModelFactory(Provider<Application> applicationProvider, Provider<Configurator> configuratorProvider, Provider<ApiService> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each call queries all three providers and builds a new instance; nothing is cached here,
        // so sharing instances depends on the providers themselves.
        return new MapFragmentVM(this.applicationProvider.get(), this.configuratorProvider.get(), this.repositoryProvider.get());
    }
}

package ua.com.wl.presentation.screens.establishments.map;

import android.app.Application;

import dagger.internal.Factory;

import provider.ConfigProvider;
import app.repository.ApiService;
import ua.com.wl.data.properties.Configurator;

/**
 * Builds a new MapFragmentVM on every get() from the current values of the three typed providers.
 */
public final class MapViewModelFactory implements Factory {
    public final ConfigProvider<Application> applicationProvider;
    public final ConfigProvider<Configurator> configuratorProvider;
    public final ConfigProvider<ApiService> repositoryProvider;

    public MapViewModelFactory(ConfigProvider<Application> applicationProvider, ConfigProvider<Configurator> configuratorProvider, ConfigProvider<ApiService> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.configuratorProvider = configuratorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new MapFragmentVM(this.applicationProvider.get(), this.configuratorProvider.get(), this.repositoryProvider.get());
    }
}

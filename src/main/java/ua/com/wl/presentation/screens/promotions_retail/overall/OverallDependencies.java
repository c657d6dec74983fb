package ua.com.wl.presentation.screens.promotions_retail.overall;

import android.app.Application;

import inject.ConfigProvider;

import app.repository.ApiService;
import app.repository.PromoRepository;

import ua.com.wl.data.properties.Configurator;

/**
 * Bundles the providers the overall promotions screen needs, so they can be passed as one value.
 */
public final class OverallDependencies {
    public final ConfigProvider<Application> applicationProvider;
    public final ConfigProvider<ApiService> apiServiceProvider;
    public final ConfigProvider<PromoRepository> promoRepositoryProvider;
    public final ConfigProvider<Configurator> configuratorProvider;

    /**
     * Stores each provider as given; nothing is resolved or checked for null here.
     */
    public OverallDependencies(
        final ConfigProvider<Application> applicationProvider,
        final ConfigProvider<ApiService> apiServiceProvider,
        final ConfigProvider<PromoRepository> promoRepositoryProvider,
        final ConfigProvider<Configurator> configuratorProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.configuratorProvider = configuratorProvider;
    }
}

/*
 * Bundles four javax.inject providers, for the Application, ApiService, PromoRepository and
 * Configurator, into one immutable holder so a consumer receives them together through a single
 * constructor argument. Each field holds the provider itself, so instances are obtained only when
 * a caller invokes get on it, not when this holder is built.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.PromoRepository;

import ua.com.wl.data.properties.Configurator;

public final class OverallDependencies {
    public final Provider<Application> applicationProvider;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<PromoRepository> promoRepositoryProvider;
    public final Provider<Configurator> configuratorProvider;

    public OverallDependencies(
        final Provider<Application> applicationProvider,
        final Provider<ApiService> apiServiceProvider,
        final Provider<PromoRepository> promoRepositoryProvider,
        final Provider<Configurator> configuratorProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.promoRepositoryProvider = promoRepositoryProvider;
        this.configuratorProvider = configuratorProvider;
    }
}

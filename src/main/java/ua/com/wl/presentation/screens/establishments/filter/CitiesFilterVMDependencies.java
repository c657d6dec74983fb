/*
 * Holds the application and API service providers for the cities filter's view model, so a factory
 * can draw fresh instances from them each time it builds one.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;

/**
 * The providers the cities filter's view model is built from; read only when the factory builds it.
 */
public final class CitiesFilterVMDependencies {
    /**
     * Public and final, so the factory reads the providers directly and they cannot be swapped
     * after construction.
     */
    public final Provider<Application> application;
    public final Provider<ApiService> apiService;

    /** The component passes its index of the binding between the two providers; nothing reads it. */
    public CitiesFilterVMDependencies(Provider<Application> application, int bindingIndex, Provider<ApiService> apiService) {
        this.application = application;
        this.apiService = apiService;
    }
}

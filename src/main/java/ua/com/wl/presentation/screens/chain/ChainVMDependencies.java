/*
 * Keeps the application and ApiService providers as public final fields for the factory to call.
 * Holding providers rather than instances leaves each object to be made at build time.
 */
package ua.com.wl.presentation.screens.chain;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;

/**
 * The providers one chain's view model is built from; read only when the factory builds it.
 */
public final class ChainVMDependencies {
    public final Provider<Application> application;
    public final Provider<ApiService> apiService;

    /** The component passes its index of the binding between the two providers; nothing reads it. */
    public ChainVMDependencies(Provider<Application> application, int bindingIndex, Provider<ApiService> apiService) {
        this.application = application;
        this.apiService = apiService;
    }
}

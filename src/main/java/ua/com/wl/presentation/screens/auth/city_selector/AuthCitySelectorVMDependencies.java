package ua.com.wl.presentation.screens.auth.city_selector;

import javax.inject.Provider;

// Also shared by other view models, which keep different dependencies in these fields.
public final class AuthCitySelectorVMDependencies {
    /**
     * These fields are untyped providers, so each reader casts the value it gets and a mismatch
     * fails only at that cast.
     */
    public final Provider application;
    public final Provider configurator;
    public final Provider cityRepository;

    public AuthCitySelectorVMDependencies(Provider application, Provider configurator, Provider cityRepository) {
        this.application = application;
        this.configurator = configurator;
        this.cityRepository = cityRepository;
    }
}

package ua.com.wl.presentation.screens.auth.city_selector;

import inject.ConfigProvider;

// Also shared by other view models, which keep different dependencies in these fields.
public final class AuthCitySelectorVMDependencies {
    /**
     * These fields are untyped providers, so each reader casts the value it gets and a mismatch
     * fails only at that cast.
     */
    public final ConfigProvider application;
    public final ConfigProvider configurator;
    public final ConfigProvider cityRepository;

    public AuthCitySelectorVMDependencies(ConfigProvider application, ConfigProvider configurator, ConfigProvider cityRepository) {
        this.application = application;
        this.configurator = configurator;
        this.cityRepository = cityRepository;
    }
}

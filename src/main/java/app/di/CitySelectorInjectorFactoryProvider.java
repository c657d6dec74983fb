/*
 * Each get() builds a new CitySelectorInjectorFactory from the held activity subcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class CitySelectorInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from the single subcomponent captured at construction,
        // so every factory shares that component.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new CitySelectorInjectorFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public CitySelectorInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

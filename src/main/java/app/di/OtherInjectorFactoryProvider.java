/*
 * Each get() builds a new OverallPromotionsInjectorFactory from the held activity subcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class OtherInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments are read from this one subcomponent, which is fixed at
        // construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new OverallPromotionsInjectorFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public OtherInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

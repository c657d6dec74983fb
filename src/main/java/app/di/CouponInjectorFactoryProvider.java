/*
 * Each get() builds a new ChainsFragmentSubcomponentFactory from the held activity subcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class CouponInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from the single subcomponent captured at construction,
        // so every result shares it.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ChainsFragmentSubcomponentFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public CouponInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

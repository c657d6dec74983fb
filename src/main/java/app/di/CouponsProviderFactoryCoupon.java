/*
 * Each get() builds a new CouponsInjectorFactory from the held activity subcomponent's component
 * and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class CouponsProviderFactoryCoupon implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments are read from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new CouponsInjectorFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public CouponsProviderFactoryCoupon(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

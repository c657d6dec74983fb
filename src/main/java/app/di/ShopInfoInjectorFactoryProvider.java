/*
 * Each get() builds a new ShopInfoInjectorFactory from the held activity subcomponent's component
 * and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class ShopInfoInjectorFactoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments are read from this one subcomponent, which is fixed at
        // construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ShopInfoInjectorFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public ShopInfoInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

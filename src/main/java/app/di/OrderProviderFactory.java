/*
 * Each get() builds a new OrderFactory from the held activity subcomponent's component and self
 * fields.
 */
package app.di;

import javax.inject.Provider;

public final class OrderProviderFactory implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new OrderFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public OrderProviderFactory(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

/*
 * A provider for one main-activity subcomponent that creates a new OrderRateInjectorFactory on
 * each get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new order rating factory for this subcomponent.
 */
public final class OrderRateInjectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public OrderRateInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new OrderRateInjectorFactory(parent.component, parent.self);
    }

}

/*
 * A provider for one main-activity subcomponent that creates a new OrdersInjectorFactory on each
 * get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new orders list factory for this subcomponent.
 */
public final class OrdersInjectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public OrdersInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new OrdersInjectorFactory(parent.component, parent.self);
    }

}

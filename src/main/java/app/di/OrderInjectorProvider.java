/*
 * A provider for one main-activity subcomponent that creates a new OrderInjectorFactory on each
 * get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new order factory for this subcomponent.
 */
public final class OrderInjectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public OrderInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new OrderInjectorFactory(parent.component, parent.self);
    }

}

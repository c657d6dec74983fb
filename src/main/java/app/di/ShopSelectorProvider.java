/*
 * A provider for one main-activity subcomponent that creates a new shop selector factory on each
 * get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new shop selector factory for this subcomponent.
 */
public final class ShopSelectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public ShopSelectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ShopSelectorInjectorFactory(parent.component, parent.self);
    }

}

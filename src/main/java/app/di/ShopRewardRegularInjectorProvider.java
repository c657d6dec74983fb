/*
 * A provider for one main-activity subcomponent that creates a new
 * ShopRewardRegularInjectorFactory on each get, from the subcomponent's component and its self
 * reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new shop regular reward dialog factory for this subcomponent.
 */
public final class ShopRewardRegularInjectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public ShopRewardRegularInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ShopRewardRegularInjectorFactory(parent.component, parent.self);
    }

}

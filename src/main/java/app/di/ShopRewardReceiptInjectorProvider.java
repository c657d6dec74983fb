/*
 * A provider for one main-activity subcomponent that creates a new
 * ShopRewardReceiptInjectorFactory on each get, from the subcomponent's component and its self
 * reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new shop receipt reward dialog factory for this subcomponent.
 */
public final class ShopRewardReceiptInjectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public ShopRewardReceiptInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ShopRewardReceiptInjectorFactory(parent.component, parent.self);
    }

}

package app.di;

import provider.ConfigProvider;

/**
 * Every get returns a new offer fragment factory for this subcomponent.
 */
public final class OfferFragmentSubcomponentFactoryProvider implements ConfigProvider<Object> {

    public final MainActivitySubcomponent parent;

    public OfferFragmentSubcomponentFactoryProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new OfferFragmentSubcomponentFactory(parent.component, parent.self);
    }

}

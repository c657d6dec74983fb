/*
 * Provider whose get returns a new OfferFragmentSubcomponentFactory on each call, passing the
 * parent activity subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class OfferFragmentSubcomponentFactoryProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public OfferFragmentSubcomponentFactoryProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new OfferFragmentSubcomponentFactory(parent.component, parent.self);
    }

}

/*
 * Provider whose get builds a new XInjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class X2Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public X2Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new XInjectorFactory(parent.component, parent.self);
    }

}

/*
 * Provider whose get builds a new K3InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class K3Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public K3Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new K3InjectorFactory(parent.component, parent.self);
    }

}

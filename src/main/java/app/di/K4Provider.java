/*
 * Provider whose get builds a new K4InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class K4Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public K4Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new K4InjectorFactory(parent.component, parent.self);
    }

}

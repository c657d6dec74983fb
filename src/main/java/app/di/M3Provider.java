/*
 * Provider whose get builds a new M3InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class M3Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public M3Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new M3InjectorFactory(parent.component, parent.self);
    }

}

/*
 * Provider whose get builds a new I3InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class I3Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public I3Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new I3InjectorFactory(parent.component, parent.self);
    }

}

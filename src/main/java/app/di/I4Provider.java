/*
 * Provider whose get builds a new I4InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class I4Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public I4Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new I4InjectorFactory(parent.component, parent.self);
    }

}

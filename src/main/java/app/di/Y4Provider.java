/*
 * Provider whose get builds a new Y4InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class Y4Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public Y4Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new Y4InjectorFactory(parent.component, parent.self);
    }

}

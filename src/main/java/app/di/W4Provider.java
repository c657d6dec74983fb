/*
 * Provider whose get builds a new W4InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class W4Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public W4Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new W4InjectorFactory(parent.component, parent.self);
    }

}

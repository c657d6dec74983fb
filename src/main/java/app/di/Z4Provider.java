/*
 * Provider whose get builds a new Z4InjectorFactory on every call, passing the parent
 * subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class Z4Provider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public Z4Provider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new Z4InjectorFactory(parent.component, parent.self);
    }

}

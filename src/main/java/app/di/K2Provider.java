/*
 * Provider whose get returns a new KInjectorFactory, built from the app component's selfRef, on
 * every call.
 */
package app.di;

import javax.inject.Provider;

public final class K2Provider implements Provider<Object> {

    public final AppComponentImpl component;

    public K2Provider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new KInjectorFactory(component.selfRef);
    }

}

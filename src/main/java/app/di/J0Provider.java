/*
 * Provider whose get returns a new J0InjectorFactory, built from the app component's selfRef, on
 * every call.
 */
package app.di;

import javax.inject.Provider;

public final class J0Provider implements Provider<Object> {

    public final AppComponentImpl component;

    public J0Provider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new J0InjectorFactory(component.selfRef);
    }

}

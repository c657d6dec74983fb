/*
 * A provider over the app component that creates a new AuthActivity injector factory each time get
 * is called, passing it the component's appComponentImpl field.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get returns a new injector factory for AuthActivity, which builds the sign-in screens' subcomponent.
 */
public final class AuthActivityProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public AuthActivityProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AuthActivityInjectorFactory(component.appComponentImpl);
    }
}

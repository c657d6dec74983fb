package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link AuthCitySelectorSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see AuthCitySelectorSubcomponentFactory
 */
public final class AuthCitySelectorProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final AuthActivitySubcomponent component;
    public AuthCitySelectorProvider(AuthActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new AuthCitySelectorSubcomponentFactory bound to this auth activity
        // subcomponent.
        return new AuthCitySelectorSubcomponentFactory(component.component,
                component.self);
    }
}

package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link ShopsSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see ShopsSubcomponentFactory
 */
public final class ShopsProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public ShopsProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new ShopsSubcomponentFactory; MainActivitySubcomponent keys this
        // provider to InviteFragment.
        return new ShopsSubcomponentFactory(component.component,
                component.self);
    }
}

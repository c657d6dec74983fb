package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link FaqSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see FaqSubcomponentFactory
 */
public final class FaqProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public FaqProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new FaqSubcomponentFactory bound to this main activity subcomponent.
        return new FaqSubcomponentFactory(component.component,
                component.self);
    }
}

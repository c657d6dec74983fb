package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link CitiesFilterFragmentSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see CitiesFilterFragmentSubcomponentFactory
 */
public final class FeedbackProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public FeedbackProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new CitiesFilterFragmentSubcomponentFactory, despite the class name
        // suggesting feedback.
        return new CitiesFilterFragmentSubcomponentFactory(component.component,
                component.self);
    }
}

package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link FeedbackSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see FeedbackSubcomponentFactory
 */
public final class OrdersProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public OrdersProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new FeedbackSubcomponentFactory, despite the class name suggesting
        // orders.
        return new FeedbackSubcomponentFactory(component.component,
                component.self);
    }
}

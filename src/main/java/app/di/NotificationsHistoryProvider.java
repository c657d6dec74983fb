package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link CouponInjectorFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see CouponInjectorFactory
 */
public final class NotificationsHistoryProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public NotificationsHistoryProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new CouponInjectorFactory, despite the class name suggesting
        // notifications history.
        return new CouponInjectorFactory(component.component,
                component.self);
    }
}

package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link CouponBarcodeInjectorFactorySubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see CouponBarcodeInjectorFactorySubcomponentFactory
 */
public final class NewsFeedProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public NewsFeedProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new CouponBarcodeInjectorFactorySubcomponentFactory, despite the
        // class name suggesting the news feed.
        return new CouponBarcodeInjectorFactory(component.component,
                component.self);
    }
}

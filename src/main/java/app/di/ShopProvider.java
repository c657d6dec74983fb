package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link DeleteAccountSecondStepSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see DeleteAccountSecondStepSubcomponentFactory
 */
public final class ShopProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public ShopProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new DeleteAccountSecondStepSubcomponentFactory, despite the class
        // name suggesting a shop.
        return new DeleteAccountSecondStepSubcomponentFactory(component.component,
                component.self);
    }
}

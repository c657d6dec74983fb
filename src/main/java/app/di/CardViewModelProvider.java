package app.di;

import javax.inject.Provider;

/**
 * Factory that creates {@link ShopFragmentSubcomponentFactory} instances
 * in a Provider<Object> fashion.
 *
 * @see ShopFragmentSubcomponentFactory
 */
public final class CardViewModelProvider
        implements Provider<Object> {

    /**
     * Held for its component and self fields, which are passed on to each factory built.
     */
    public final MainActivitySubcomponent component;
    public CardViewModelProvider(MainActivitySubcomponent component) {
        this.component = component;
    }
    @Override
    public Object get() {
        // Each call builds a new ShopFragmentSubcomponentFactory, so no factory is cached or
        // reused.
        return new ShopFragmentSubcomponentFactory(component.component,
                component.self);
    }
}

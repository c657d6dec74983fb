/*
 * Each get() builds a new NewsFeedSubcomponentFactory from the held activity subcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class CouponsProviderFactory implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments are read from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new NewsFeedSubcomponentFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public CouponsProviderFactory(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

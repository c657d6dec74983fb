package app.di;

import inject.ConfigProvider;

/**
 * Each get() creates a new ChainsFragmentSubcomponentFactory bound to this activity subcomponent's
 * component and self reference.
 */
public final class CouponInjectorFactoryProvider implements ConfigProvider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ChainsFragmentSubcomponentFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public CouponInjectorFactoryProvider(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

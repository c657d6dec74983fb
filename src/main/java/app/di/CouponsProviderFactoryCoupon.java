package app.di;

import inject.ConfigProvider;

/**
 * Provider of the CouponsFragment injector factory. Every get() builds a new factory bound to this
 * activity subcomponent.
 */
public final class CouponsProviderFactoryCoupon implements ConfigProvider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new CouponsInjectorFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public CouponsProviderFactoryCoupon(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

/*
 * Each get() builds a new ShopsFactory from the held activity subcomponent's component and self
 * fields.
 */
package app.di;

import javax.inject.Provider;

public final class OtherProviderFactoryData implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ShopsFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public OtherProviderFactoryData(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

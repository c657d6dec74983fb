/*
 * Each get() builds a new ChainInfoFragmentSubcomponentFactory from the held activity
 * subcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class OtherProviderFactory implements Provider<Object> {
    public final MainActivitySubcomponent dataComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        MainActivitySubcomponent mainActivitySubcomponent = this.dataComponent;
        return new ChainInfoFragmentSubcomponentFactory(mainActivitySubcomponent.component, mainActivitySubcomponent.self);
    }

    public OtherProviderFactory(MainActivitySubcomponent mainActivitySubcomponent) {
        this.dataComponent = mainActivitySubcomponent;
    }
}

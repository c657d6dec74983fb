/*
 * Each get() builds a new SplashFragmentSubcomponentFactory from the held
 * AuthActivitySubcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class ProfileProviderFactory implements Provider<Object> {
    public final AuthActivitySubcomponent shellComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        AuthActivitySubcomponent authActivitySubcomponent = this.shellComponent;
        return new SplashFragmentSubcomponentFactory(authActivitySubcomponent.component, authActivitySubcomponent.self);
    }

    public ProfileProviderFactory(AuthActivitySubcomponent authActivitySubcomponent) {
        this.shellComponent = authActivitySubcomponent;
    }
}

/*
 * Each get() builds a new OnboardingViewPagerFragmentSubcomponentFactory from the held
 * AuthActivitySubcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class ShellServiceProvider implements Provider<Object> {
    public final AuthActivitySubcomponent shellComponent;

    @Override
    public final Object get() {
        // Both constructor arguments are read from this one subcomponent, which is fixed at
        // construction.
        AuthActivitySubcomponent authActivitySubcomponent = this.shellComponent;
        return new OnboardingViewPagerFragmentSubcomponentFactory(authActivitySubcomponent.component, authActivitySubcomponent.self);
    }

    public ShellServiceProvider(AuthActivitySubcomponent authActivitySubcomponent) {
        this.shellComponent = authActivitySubcomponent;
    }
}

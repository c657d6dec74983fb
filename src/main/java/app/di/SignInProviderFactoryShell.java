/*
 * Each get() builds a new AuthenticationSubcomponentFactory from the held
 * AuthActivitySubcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class SignInProviderFactoryShell implements Provider<Object> {
    public final AuthActivitySubcomponent shellComponent;

    @Override
    public final Object get() {
        // Both constructor arguments are read from this one subcomponent, which is fixed at
        // construction.
        AuthActivitySubcomponent authActivitySubcomponent = this.shellComponent;
        return new AuthenticationSubcomponentFactory(authActivitySubcomponent.component, authActivitySubcomponent.self);
    }

    public SignInProviderFactoryShell(AuthActivitySubcomponent authActivitySubcomponent) {
        this.shellComponent = authActivitySubcomponent;
    }
}

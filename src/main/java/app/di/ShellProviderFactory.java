/*
 * Each get() builds a new SignUpSubcomponentFactory from the held AuthActivitySubcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public final class ShellProviderFactory implements Provider<Object> {
    public final AuthActivitySubcomponent shellComponent;

    @Override
    public final Object get() {
        // Both constructor arguments come from this one subcomponent, fixed at construction.
        AuthActivitySubcomponent authActivitySubcomponent = this.shellComponent;
        return new SignUpSubcomponentFactory(authActivitySubcomponent.component, authActivitySubcomponent.self);
    }

    public ShellProviderFactory(AuthActivitySubcomponent authActivitySubcomponent) {
        this.shellComponent = authActivitySubcomponent;
    }
}

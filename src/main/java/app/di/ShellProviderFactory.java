package app.di;

import inject.ConfigProvider;

/**
 * Each get() creates a new SignUpSubcomponentFactory from this auth activity subcomponent and its
 * parent.
 */
public final class ShellProviderFactory implements ConfigProvider<Object> {
    public final AuthActivitySubcomponent shellComponent;

    @Override
    public final Object get() {
        AuthActivitySubcomponent authActivitySubcomponent = this.shellComponent;
        return new SignUpSubcomponentFactory(authActivitySubcomponent.component, authActivitySubcomponent.self);
    }

    public ShellProviderFactory(AuthActivitySubcomponent authActivitySubcomponent) {
        this.shellComponent = authActivitySubcomponent;
    }
}

/*
 * An injector that writes two fields of an authentication fragment. Each value is taken from the
 * component's providers at the moment inject runs.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;

/**
 * Fills the authentication fragment's injected fields from the component.
 */
public final class AuthenticationMembersInjector implements AndroidInjector<AuthenticationFragment> {

    public final AppComponentImpl component;

    public AuthenticationMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(AuthenticationFragment fragment) {
        // Calling inject again asks both providers again and overwrites the earlier values.
        fragment.viewModelFactory = component.viewModelFactory.get();
        fragment.configurator = component.configuratorProvider.get();
    }

}

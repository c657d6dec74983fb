package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;

/**
 * Factory that creates injectors for {@link AuthenticationFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see AuthenticationMembersInjector
 */
public final class AuthenticationSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning auth subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public AuthenticationSubcomponentFactory(app.di.AppComponentImpl component,
                                             AuthActivitySubcomponent authActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        AuthenticationFragment instance = (AuthenticationFragment) impl;
        // A null instance is rejected here, so no injector is ever built.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new AuthenticationMembersInjector(component);
    }
}

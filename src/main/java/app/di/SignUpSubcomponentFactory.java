package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;

/**
 * Factory that creates injectors for {@link SignUpFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see SignUpMembersInjector
 */
public final class SignUpSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning auth subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public SignUpSubcomponentFactory(app.di.AppComponentImpl component,
                                     AuthActivitySubcomponent authActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        SignUpFragment instance = (SignUpFragment) impl;
        // A null instance is rejected here, so no injector is ever built.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new SignUpMembersInjector(component);
    }
}

/*
 * Injects a SignInFragment's viewModelFactories field from AppComponentImpl; the injector holds
 * nothing but the component reference.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;

/**
 * Injector for {@link SignInFragment}.
 *
 * @see AndroidInjector
 * @see SignInFragment
 */
public final class SignInMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public SignInMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        SignInFragment instance = (SignInFragment) impl;
        // Fetched through viewModelFactoryProvider on each call, not stored in this injector.
        instance.viewModelFactories = component.viewModelFactoryProvider.get();
    }
}

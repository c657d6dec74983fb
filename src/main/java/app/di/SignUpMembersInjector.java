/*
 * Injects a SignUpFragment's viewModelFactories field; SignUpSubcomponentFactory creates one of
 * these after a non-null check on the fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;

/**
 * Injector for {@link SignUpFragment}.
 *
 * @see AndroidInjector
 * @see SignUpFragment
 */
public final class SignUpMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public SignUpMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        // Any argument other than a SignUpFragment fails this cast.
        SignUpFragment instance = (SignUpFragment) impl;
        instance.viewModelFactories = component.viewModelFactoryProvider.get();
    }
}

/*
 * Fills the viewModelFactories field of an AuthCitySelectorFragment from the app component;
 * AuthCitySelectorSubcomponentFactory creates one of these for each fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment;

/**
 * Injector for {@link AuthCitySelectorFragment}.
 *
 * @see AndroidInjector
 * @see AuthCitySelectorFragment
 */
public final class AuthCitySelectorMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public AuthCitySelectorMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        // Any argument that is not an AuthCitySelectorFragment fails this cast with
        // ClassCastException.
        AuthCitySelectorFragment instance = (AuthCitySelectorFragment) impl;
        instance.viewModelFactories = component.viewModelFactoryProvider.get();
    }
}

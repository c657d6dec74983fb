/*
 * Makes the splash fragment's injector under the auth activity. create throws NullPointerException
 * for a null fragment and returns a new members injector tied to the app component. The auth
 * subcomponent is not kept.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.auth.splash.SplashFragment;

public final class SplashFragmentSubcomponentFactory implements AndroidInjector.Factory<SplashFragment> {

    public final AppComponentImpl component;

    public SplashFragmentSubcomponentFactory(AppComponentImpl component, AuthActivitySubcomponent authActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<SplashFragment> create(SplashFragment fragment) {
        Objects.requireNonNull(fragment);
        return new SplashFragmentMembersInjector(component);
    }

}

/*
 * Fills three splash fragment fields on inject: the view-model factory, then appPreferences from
 * the component's analyticsProvider, and finally the configurator. Each comes from a provider
 * call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.auth.splash.SplashFragment;

public final class SplashFragmentMembersInjector implements AndroidInjector<SplashFragment> {

    public final AppComponentImpl component;

    public SplashFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(SplashFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactory.get();

        fragment.appPreferences = component.analyticsProvider.get();

        fragment.configurator = component.configuratorProvider.get();
    }

}

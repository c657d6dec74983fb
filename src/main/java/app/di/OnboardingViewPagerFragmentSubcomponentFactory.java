/*
 * Makes the onboarding view-pager fragment's injector under the auth activity. create throws
 * NullPointerException for a null fragment, then returns a new OnboardingViewPagerInjector over
 * the app component. The auth subcomponent argument is not stored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;

public final class OnboardingViewPagerFragmentSubcomponentFactory implements AndroidInjector.Factory<OnboardingViewPagerFragment> {

    public final AppComponentImpl component;

    public OnboardingViewPagerFragmentSubcomponentFactory(AppComponentImpl component, AuthActivitySubcomponent authActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<OnboardingViewPagerFragment> create(OnboardingViewPagerFragment fragment) {
        Objects.requireNonNull(fragment);
        return new OnboardingViewPagerInjector(component);
    }

}

/*
 * Injects an OnboardingViewPagerFragment with three values from the application component:
 * analytics from versionProvider, configurator from configuratorProvider, and appPreferences from
 * analyticsProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;

public final class OnboardingViewPagerInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a non-OnboardingViewPagerFragment; each provider's get() then runs
        // once, in field order, and a null argument throws at the first assignment.
        OnboardingViewPagerFragment onboardingViewPagerFragment = (OnboardingViewPagerFragment) obj;
        onboardingViewPagerFragment.analytics = this.appComponent.versionProvider.get();
        onboardingViewPagerFragment.configurator = this.appComponent.configuratorProvider.get();
        onboardingViewPagerFragment.appPreferences = this.appComponent.analyticsProvider.get();
    }

    public OnboardingViewPagerInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Injects a ShopsFragment with two values from the application component: viewModelFactory from
 * its viewModelFactory provider and appPreferences from analyticsProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;

public final class ShopsInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a wrong type, and a null argument throws at the first assignment.
        ShopsFragment shopsFragment = (ShopsFragment) obj;
        shopsFragment.viewModelFactory = this.appComponent.viewModelFactory.get();
        shopsFragment.appPreferences = this.appComponent.analyticsProvider.get();
    }

    public ShopsInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Injects a ShopSelectorFragment with two values from the application component: viewModelFactory
 * from its viewModelFactory provider and appPreferences from analyticsProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment;

public final class ShopSelectorInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a wrong type, and a null argument throws at the first assignment.
        ShopSelectorFragment shopSelectorFragment = (ShopSelectorFragment) obj;
        shopSelectorFragment.viewModelFactory = this.appComponent.viewModelFactory.get();
        shopSelectorFragment.appPreferences = this.appComponent.analyticsProvider.get();
    }

    public ShopSelectorInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

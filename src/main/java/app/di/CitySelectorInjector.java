/*
 * Injects a CitySelectorFragment by assigning its viewModelFactories field from the application
 * component's viewModelFactoryProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment;

public final class CitySelectorInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * The provider is queried once per inject call, and a null or non-CitySelectorFragment
     * argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((CitySelectorFragment) obj).viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
    }

    public CitySelectorInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

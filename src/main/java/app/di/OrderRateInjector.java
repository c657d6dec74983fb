/*
 * Injects an OrderRateFragment by assigning its viewModelFactories field from the application
 * component's viewModelFactoryProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;

public final class OrderRateInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * One get() call per injection; a null or non-OrderRateFragment argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((OrderRateFragment) obj).viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
    }

    public OrderRateInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

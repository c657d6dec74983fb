/*
 * Injects an OrderFragment by assigning its viewModelFactories field from the application
 * component's viewModelFactoryProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.order.OrderFragment;

public final class OrderInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * One get() call per injection; a null or wrong-type argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((OrderFragment) obj).viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
    }

    public OrderInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

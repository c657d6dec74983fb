/*
 * Injects a CouponsFragment by assigning its viewModelFactory field from the application
 * component's viewModelFactory provider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;

public final class CouponsInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * One get() call per injection; a null or wrong-type argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((CouponsFragment) obj).viewModelFactory = this.appComponent.viewModelFactory.get();
    }

    public CouponsInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

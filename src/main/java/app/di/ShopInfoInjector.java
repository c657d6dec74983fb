/*
 * Injects a ShopInfoFragment by assigning its viewModelFactories field from the application
 * component's viewModelFactoryProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment;

public final class ShopInfoInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * One get() call per injection; a null or non-ShopInfoFragment argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((ShopInfoFragment) obj).viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
    }

    public ShopInfoInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

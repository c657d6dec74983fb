/*
 * Creates a new ShopSelectorInjector that carries the application component this factory was built
 * with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment;

public final class ShopSelectorInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ShopSelectorFragment argument, so no
     * injector is built for a wrong target.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ShopSelectorFragment) obj).getClass();
        return new ShopSelectorInjector(this.appComponent);
    }

    public ShopSelectorInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

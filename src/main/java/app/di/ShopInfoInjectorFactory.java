/*
 * Creates a new ShopInfoInjector that carries the application component this factory was built
 * with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment;

public final class ShopInfoInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ShopInfoFragment argument before any
     * injector is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ShopInfoFragment) obj).getClass();
        return new ShopInfoInjector(this.appComponent);
    }

    public ShopInfoInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

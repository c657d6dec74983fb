/*
 * Creates a new ShopRewardRegularInjector that carries the application component this factory was
 * built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialog;

public final class ShopRewardRegularInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ShopRewardRegularBottomSheetDialog
     * argument, so creation fails before any injector is built for a wrong target.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ShopRewardRegularBottomSheetDialog) obj).getClass();
        return new ShopRewardRegularInjector(this.appComponent);
    }

    public ShopRewardRegularInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

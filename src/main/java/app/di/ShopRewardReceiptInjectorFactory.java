/*
 * Creates a new ShopRewardReceiptInjector that carries the application component this factory was
 * built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialog;

public final class ShopRewardReceiptInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ShopRewardReceiptBottomSheetDialog
     * argument, so creation fails before any injector is built for a wrong target.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ShopRewardReceiptBottomSheetDialog) obj).getClass();
        return new ShopRewardReceiptInjector(this.appComponent);
    }

    public ShopRewardReceiptInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

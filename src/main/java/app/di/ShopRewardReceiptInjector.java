/*
 * Injects a ShopRewardReceiptBottomSheetDialog: its viewModelFactories field comes from the
 * application component's viewModelFactoryProvider, and its adapter is created here rather than
 * taken from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptAdapter;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialog;

public final class ShopRewardReceiptInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a wrong type; each inject call then makes a fresh no-argument
        // ShopRewardReceiptAdapter, so dialogs never share an adapter, and a null argument throws
        // at the first assignment.
        ShopRewardReceiptBottomSheetDialog shopRewardReceiptBottomSheetDialog = (ShopRewardReceiptBottomSheetDialog) obj;
        shopRewardReceiptBottomSheetDialog.viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
        shopRewardReceiptBottomSheetDialog.shopRewardReceiptAdapter = new ShopRewardReceiptAdapter();
    }

    public ShopRewardReceiptInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Injects a ShopRewardRegularBottomSheetDialog: its viewModelFactories field comes from the
 * application component's viewModelFactoryProvider, and its adapter is created here rather than
 * taken from the component.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularAdapter;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialog;

public final class ShopRewardRegularInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a wrong type; each inject call then makes a fresh no-argument
        // ShopRewardRegularAdapter, so dialogs never share an adapter, and a null argument throws
        // at the first assignment.
        ShopRewardRegularBottomSheetDialog shopRewardRegularBottomSheetDialog = (ShopRewardRegularBottomSheetDialog) obj;
        shopRewardRegularBottomSheetDialog.viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
        shopRewardRegularBottomSheetDialog.shopRewardRegularAdapter = new ShopRewardRegularAdapter();
    }

    public ShopRewardRegularInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

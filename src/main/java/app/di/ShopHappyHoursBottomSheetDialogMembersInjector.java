/*
 * Prepares the happy-hours bottom sheet on inject. It sets the sheet's view-model factories from
 * the app component's provider and gives it a new HappyHoursAdapter built with the configurator.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.shop.shop_happy_hours.HappyHoursAdapter;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialog;

public final class ShopHappyHoursBottomSheetDialogMembersInjector implements AndroidInjector<ShopHappyHoursBottomSheetDialog> {

    public final AppComponentImpl component;

    public ShopHappyHoursBottomSheetDialogMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ShopHappyHoursBottomSheetDialog dialog) {
        dialog.viewModelFactories = component.viewModelFactoryProvider.get();

        // A new adapter is built on every inject call, so each dialog instance gets its own
        // adapter.
        dialog.adapter = new HappyHoursAdapter(component.configuratorProvider.get());
    }

}

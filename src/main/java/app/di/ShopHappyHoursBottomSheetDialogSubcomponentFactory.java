/*
 * Makes the happy-hours bottom sheet's injector. create throws NullPointerException when the
 * dialog is null, then returns a new members injector holding the app component. The activity
 * subcomponent passed to the constructor is not stored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialog;

public final class ShopHappyHoursBottomSheetDialogSubcomponentFactory implements AndroidInjector.Factory<ShopHappyHoursBottomSheetDialog> {

    public final AppComponentImpl component;

    public ShopHappyHoursBottomSheetDialogSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ShopHappyHoursBottomSheetDialog> create(ShopHappyHoursBottomSheetDialog dialog) {
        Objects.requireNonNull(dialog);
        return new ShopHappyHoursBottomSheetDialogMembersInjector(component);
    }

}

/*
 * Provider whose get returns a new ShopHappyHoursBottomSheetDialogSubcomponentFactory on each
 * call. It passes the parent activity subcomponent's component and self reference.
 */
package app.di;

import javax.inject.Provider;

public final class ShopHappyHoursBottomSheetDialogSubcomponentFactoryProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public ShopHappyHoursBottomSheetDialogSubcomponentFactoryProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new ShopHappyHoursBottomSheetDialogSubcomponentFactory(parent.component, parent.self);
    }

}

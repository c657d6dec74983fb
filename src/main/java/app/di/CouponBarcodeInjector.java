/*
 * Injects a CouponBarcodeDialog by assigning its configurator field from the application
 * component's configuratorProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog;

public final class CouponBarcodeInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * The provider is queried once per inject call, and a null or wrong-type argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((CouponBarcodeDialog) obj).configurator = this.appComponent.configuratorProvider.get();
    }

    public CouponBarcodeInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Creates a new CouponBarcodeInjector that carries the application component this factory was
 * built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog;

public final class CouponBarcodeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-CouponBarcodeDialog argument, so creation
     * fails before any injector exists.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((CouponBarcodeDialog) obj).getClass();
        return new CouponBarcodeInjector(this.appComponent);
    }

    public CouponBarcodeInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

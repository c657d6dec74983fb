/*
 * Creates a new CouponInjector that carries the application component this factory was built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.coupon.CouponFragment;

public final class CouponInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-CouponFragment argument before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((CouponFragment) obj).getClass();
        return new CouponInjector(this.appComponent);
    }

    public CouponInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

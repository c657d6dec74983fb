/*
 * Injects a CouponFragment with two values from the application component: viewModelFactories from
 * viewModelFactoryProvider and configurator from configuratorProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.coupon.CouponFragment;

public final class CouponInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // The cast throws for a non-CouponFragment, and both assignments then fail on null.
        CouponFragment couponFragment = (CouponFragment) obj;
        couponFragment.viewModelFactories = this.appComponent.viewModelFactoryProvider.get();
        couponFragment.configurator = this.appComponent.configuratorProvider.get();
    }

    public CouponInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

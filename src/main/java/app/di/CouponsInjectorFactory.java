/*
 * Creates a new CouponsInjector that carries the application component this factory was built
 * with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;

public final class CouponsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-CouponsFragment argument, so no injector is
     * built for a wrong target.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((CouponsFragment) obj).getClass();
        return new CouponsInjector(this.appComponent);
    }

    public CouponsInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Creates a new OrderRateInjector that carries the application component this factory was built
 * with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;

public final class OrderRateInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-OrderRateFragment argument, so creation
     * fails before any injector exists.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OrderRateFragment) obj).getClass();
        return new OrderRateInjector(this.appComponent);
    }

    public OrderRateInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

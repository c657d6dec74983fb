/*
 * Creates a new OrdersInjector that carries the application component this factory was built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.orders.OrdersFragment;

public final class OrdersInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-OrdersFragment argument before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OrdersFragment) obj).getClass();
        return new OrdersInjector(this.appComponent);
    }

    public OrdersInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

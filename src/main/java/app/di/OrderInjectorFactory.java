/*
 * Creates a new OrderInjector that carries the application component this factory was built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.order.OrderFragment;

public final class OrderInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-OrderFragment argument before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OrderFragment) obj).getClass();
        return new OrderInjector(this.appComponent);
    }

    public OrderInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Injects an OrdersFragment: its viewModelFactory comes from the application component, and its
 * adapter is a new OrdersAdapter built around the component's configurator.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.orders.OrdersFragment;
import ua.com.wl.presentation.screens.purchases.orders.OrdersAdapter;

public final class OrdersInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    @Override
    public final void inject(Object obj) {
        // Each inject call creates a separate OrdersAdapter, so fragments never share one; a null
        // or wrong-type argument throws.
        OrdersFragment ordersFragment = (OrdersFragment) obj;
        ordersFragment.viewModelFactory = this.appComponent.viewModelFactory.get();
        ordersFragment.adapter = new OrdersAdapter(this.appComponent.configuratorProvider.get());
    }

    public OrdersInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

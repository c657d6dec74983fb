/*
 * One class serves the injector factories of seven purchase and booking screens, chosen by a
 * constructor index, and builds a new factory on every get. Each factory ignores its fragment
 * argument and returns an injector lambda that sets the screen's fields when inject runs. Most
 * screens receive only a view-model factory; the cart also receives analytics, and the checkout
 * receives a configurator.
 */
package app.di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import ua.com.wl.presentation.screens.bookings.BookingsFragment;
import ua.com.wl.presentation.screens.bookings.book.BookFragment;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment;
import ua.com.wl.presentation.screens.cart.CartFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment;

/**
 * Every get returns a new factory of the injector of one screen, chosen by {@code screenId}: 0 the cart, 1 the
 * checkout, 2 one pre-order, 3 the pre-orders tab, 4 the bookings, 5 one booking, 6 the booking form.
 */
public final class PurchasesBookingsInjectorProvider implements Provider<Object> {
    public final MainActivitySubcomponent parent;
    /**
     * Values outside 0 to 5, such as 6 or -1, reach the default case and give the booking form's
     * factory.
     */
    public final int screenId;

    public PurchasesBookingsInjectorProvider(MainActivitySubcomponent parent, int screenId) {
        this.parent = parent;
        this.screenId = screenId;
    }

    @Override
    public final Object get() {
        // Captured by every lambda below, so the component is read once per get.
        AppComponentImpl component = parent.component;
        switch (screenId) {
            case 0:
                return (AndroidInjector.Factory<CartFragment>) fragment -> instance -> {
                    instance.analytics = component.versionProvider.get();
                    instance.viewModelFactory = component.viewModelFactory.get();
                };
            case 1:
                return (AndroidInjector.Factory<OrderingFragment>) fragment -> instance -> {
                    instance.viewModelFactory = component.viewModelFactory.get();
                    instance.configurator = component.configuratorProvider.get();
                };
            // getArguments is read inside the injector, so the arguments present when inject runs
            // are the ones used. If they are null, that null goes to createStateless unchanged.
            case 2:
                // The pre-order's view model is built for the screen's arguments.
                return (AndroidInjector.Factory<PreOrderFragment>) fragment -> instance ->
                        instance.viewModelFactories = component.viewModelFactoryProvider.get()
                                .createStateless(instance.getArguments());
            case 3:
                return (AndroidInjector.Factory<PreOrdersFragment>) fragment -> instance ->
                        instance.viewModelFactory = component.viewModelFactory.get();
            // The last three screens share the same assignment, and each one reads
            // viewModelFactoryProvider again on every injection.
            case 4:
                return (AndroidInjector.Factory<BookingsFragment>) fragment -> instance ->
                        instance.viewModelFactories = component.viewModelFactoryProvider.get();
            case 5:
                return (AndroidInjector.Factory<BookingFragment>) fragment -> instance ->
                        instance.viewModelFactories = component.viewModelFactoryProvider.get();
            default:
                return (AndroidInjector.Factory<BookFragment>) fragment -> instance ->
                        instance.viewModelFactories = component.viewModelFactoryProvider.get();
        }
    }
}

/*
 * The factory of the home fragment's injector. create rejects a null fragment and returns a lambda
 * injector that fills seven fields on the instance it is later given. Both adapters are built
 * inside that lambda, so every injection makes its own pair, each fed values taken freshly from
 * the component's providers.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter;
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter;

/**
 * The factory of the home fragment's injector, which MainActivitySubcomponent's homeSubcomponentFactory hands out.
 */
public final class OrderFactory implements AndroidInjector.Factory<HomeFragment> {
    public final AppComponentImpl component;
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public OrderFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final AndroidInjector<HomeFragment> create(HomeFragment fragment) {
        Objects.requireNonNull(fragment);
        return instance -> {
            instance.appPreferences = component.analyticsProvider.get();
            instance.analytics = component.versionProvider.get();
            instance.configurator = component.configuratorProvider.get();
            // configuratorProvider is asked three times in one injection: once for the field and
            // once for each adapter. Whether these calls return one shared object depends on how
            // that provider is scoped.
            instance.noveltiesAdapter = new HomeOffersNoveltiesAdapter(component.configuratorProvider.get(),
                    component.consumerInteractorProvider.get(), component.shopsInteractorProvider.get());
            instance.reservationTimeAdapter = new ReservationTimeAdapter(component.configuratorProvider.get());
            instance.dlpStore = component.fcmProvider.get();
            instance.viewModelFactory = component.viewModelFactory.get();
        };
    }
}

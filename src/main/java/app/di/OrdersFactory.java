/*
 * The factory of the retail promotions fragment's injector. create fails at once on a null
 * fragment. Otherwise it returns a lambda that later sets the view-model factory, configurator and
 * analytics fields on the instance it is handed.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragment;

/**
 * The factory of the retail promotions fragment's injector (promotionsRetailSubcomponentFactory).
 */
public final class OrdersFactory implements AndroidInjector.Factory<PromotionsRetailFragment> {
    public final AppComponentImpl component;
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public OrdersFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final AndroidInjector<PromotionsRetailFragment> create(PromotionsRetailFragment fragment) {
        // This checks the argument passed to create; the injector itself writes to whichever
        // instance inject receives.
        Objects.requireNonNull(fragment);
        return instance -> {
            instance.viewModelFactory = component.viewModelFactory.get();
            instance.configurator = component.configuratorProvider.get();
            instance.analytics = component.versionProvider.get();
        };
    }
}

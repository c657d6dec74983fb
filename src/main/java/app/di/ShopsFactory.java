/*
 * The factory of the promotion fragment's injector. create rejects a null fragment and returns a
 * lambda that sets four fields on the instance it receives, taking each one from the component
 * when inject runs.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.promotion.PromotionFragment;

/**
 * The factory of one promotion's fragment injector (promotionSubcomponentFactory).
 */
public final class ShopsFactory implements AndroidInjector.Factory<PromotionFragment> {
    public final AppComponentImpl component;
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public ShopsFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final AndroidInjector<PromotionFragment> create(PromotionFragment fragment) {
        Objects.requireNonNull(fragment);
        return instance -> {
            instance.analytics = component.versionProvider.get();
            instance.viewModelFactories = component.viewModelFactoryProvider.get();
            // The static createOffersAdapter is called once per injection, with the component
            // passed to it explicitly.
            instance.offersAdapter = AppComponentImpl.createOffersAdapter(component);
            instance.warnScheduleDataStore = component.fcmProvider.get();
        };
    }
}

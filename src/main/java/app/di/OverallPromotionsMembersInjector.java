/*
 * Injects an OverallPromotionsFragment's viewModelFactories field from AppComponentImpl; the
 * injector holds no state beyond the component reference.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragment;

/**
 * Injector for {@link OverallPromotionsFragment}.
 *
 * @see AndroidInjector
 * @see OverallPromotionsFragment
 */
public final class OverallPromotionsMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public OverallPromotionsMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        OverallPromotionsFragment instance = (OverallPromotionsFragment) impl;
        // Reads viewModelFactoryProvider, the same source the sign-in and sign-up injectors use,
        // rather than viewModelFactory.
        instance.viewModelFactories = component.viewModelFactoryProvider.get();
    }
}

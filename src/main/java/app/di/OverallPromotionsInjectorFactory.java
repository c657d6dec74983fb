/*
 * Creates a new OverallPromotionsMembersInjector for an OverallPromotionsFragment, passing it the
 * application component this factory was built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragment;

public final class OverallPromotionsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-OverallPromotionsFragment argument, so
     * creation stops before any injector exists.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OverallPromotionsFragment) obj).getClass();
        return new OverallPromotionsMembersInjector(this.appComponent);
    }

    public OverallPromotionsInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Creates a new ShopsInjector that carries the application component this factory was built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;

public final class ShopsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ShopsFragment argument before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ShopsFragment) obj).getClass();
        return new ShopsInjector(this.appComponent);
    }

    public ShopsInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Creates a new CitySelectorInjector that carries the application component this factory was built
 * with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment;

public final class CitySelectorInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-CitySelectorFragment argument, so no
     * injector is built for a wrong target.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((CitySelectorFragment) obj).getClass();
        return new CitySelectorInjector(this.appComponent);
    }

    public CitySelectorInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

/*
 * Creates a new OtherInjector that carries the application component this factory was built with.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.other.OtherFragment;

public final class OtherInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-OtherFragment argument before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((OtherFragment) obj).getClass();
        return new OtherInjector(this.appComponent);
    }

    public OtherInjectorFactory(AppComponentImpl appComponentImpl, MainActivitySubcomponent mainActivitySubcomponent) {
        this.appComponent = appComponentImpl;
    }
}

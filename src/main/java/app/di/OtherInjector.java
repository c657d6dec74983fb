/*
 * Injects an OtherFragment by assigning its viewModelFactory field from the application
 * component's viewModelFactory provider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.other.OtherFragment;

public final class OtherInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * One get() call per injection; a null or wrong-type argument throws.
     */
    @Override
    public final void inject(Object obj) {
        ((OtherFragment) obj).viewModelFactory = this.appComponent.viewModelFactory.get();
    }

    public OtherInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

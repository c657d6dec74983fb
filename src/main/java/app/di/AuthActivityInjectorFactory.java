/*
 * Creates a new AuthActivitySubcomponent around the application component for each AuthActivity
 * passed in.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.auth.AuthActivity;

public final class AuthActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl shellComponent;

    /**
     * A null or non-AuthActivity argument throws from the cast or getClass() before the
     * subcomponent is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((AuthActivity) obj).getClass();
        return new AuthActivitySubcomponent(this.shellComponent);
    }

    public AuthActivityInjectorFactory(AppComponentImpl appComponentImpl) {
        this.shellComponent = appComponentImpl;
    }
}

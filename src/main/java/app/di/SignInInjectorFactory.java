/*
 * Creates a new SignInMembersInjector for a SignInFragment, passing it the application component
 * stored in the shellComponent field.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;

public final class SignInInjectorFactory implements AndroidInjector.Factory {
    /**
     * Holds the application component given as the first constructor argument.
     */
    public final AppComponentImpl shellComponent;

    /**
     * The cast plus getClass() throws on a null or non-SignInFragment argument before any injector
     * is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((SignInFragment) obj).getClass();
        return new SignInMembersInjector(this.shellComponent);
    }

    public SignInInjectorFactory(AppComponentImpl appComponentImpl, AuthActivitySubcomponent authActivitySubcomponent) {
        this.shellComponent = appComponentImpl;
    }
}

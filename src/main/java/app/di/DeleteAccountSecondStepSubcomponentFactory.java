package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;

/**
 * Factory that creates injectors for {@link DeleteAccountSecondStepFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see DeleteAccountSecondStepMembersInjector
 */
public final class DeleteAccountSecondStepSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning subcomponent passed to the constructor is not kept; injectors built here draw
     * only on the application component.
     */
    public final app.di.AppComponentImpl component;
    public DeleteAccountSecondStepSubcomponentFactory(app.di.AppComponentImpl component,
                                                      MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        DeleteAccountSecondStepFragment instance = (DeleteAccountSecondStepFragment) impl;
        // A null instance is rejected here, so no injector is ever built for nothing.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call, and no state is shared between fragments.
        return new DeleteAccountSecondStepMembersInjector(component);
    }
}

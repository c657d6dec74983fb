package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.profile.ProfileFragment;

/**
 * Factory that creates injectors for {@link ProfileFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see ProfileMembersInjector
 */
public final class ProfileSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public ProfileSubcomponentFactory(app.di.AppComponentImpl component,
                                      MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        ProfileFragment instance = (ProfileFragment) impl;
        // A null instance is rejected here, so no injector is ever built for nothing.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new ProfileMembersInjector(component);
    }
}

package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;

/**
 * Factory that creates injectors for {@link PersonalInfoDialog}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see PersonalInfoMembersInjector
 */
public final class PersonalInfoSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning subcomponent passed to the constructor is not kept; injectors built here draw
     * only on the application component.
     */
    public final app.di.AppComponentImpl component;
    public PersonalInfoSubcomponentFactory(app.di.AppComponentImpl component,
                                           MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        PersonalInfoDialog instance = (PersonalInfoDialog) impl;
        // A null dialog is rejected here, so no injector is ever built for nothing.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new PersonalInfoMembersInjector(component);
    }
}

/*
 * Injects the view-model factory into a PersonalInfoDialog; PersonalInfoSubcomponentFactory
 * creates one of these for each dialog it is given.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;

/**
 * Injector for {@link PersonalInfoDialog}.
 *
 * @see AndroidInjector
 * @see PersonalInfoDialog
 */
public final class PersonalInfoMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public PersonalInfoMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        PersonalInfoDialog instance = (PersonalInfoDialog) impl;
        // The value is fetched anew from the provider on every inject call.
        instance.viewModelFactory = component.viewModelFactory.get();
    }
}

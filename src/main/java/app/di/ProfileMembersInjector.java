/*
 * Gives a ProfileFragment its view-model factory and a Validator built from the app's
 * configurator, both when inject runs.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.profile.ProfileFragment;
import ua.com.wl.utils.Validator;

/**
 * Injector for {@link ProfileFragment}.
 *
 * @see AndroidInjector
 * @see ProfileFragment
 */
public final class ProfileMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public ProfileMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        ProfileFragment instance = (ProfileFragment) impl;
        instance.viewModelFactory = component.viewModelFactory.get();
        // A new Validator is made on each injection, taking whatever configuratorProvider returns
        // at that moment.
        instance.validator = new Validator(component.configuratorProvider.get());
    }
}

/*
 * Supplies a DeleteAccountSecondStepFragment with its view-model factory;
 * DeleteAccountSecondStepSubcomponentFactory, which ShopProvider returns in
 * MainActivitySubcomponent, creates one per fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;

/**
 * Injector for {@link DeleteAccountSecondStepFragment}.
 *
 * @see AndroidInjector
 * @see DeleteAccountSecondStepFragment
 */
public final class DeleteAccountSecondStepMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public DeleteAccountSecondStepMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        DeleteAccountSecondStepFragment instance = (DeleteAccountSecondStepFragment) impl;
        // Read through the provider on each inject call rather than cached in this injector.
        instance.viewModelFactory = component.viewModelFactory.get();
    }
}

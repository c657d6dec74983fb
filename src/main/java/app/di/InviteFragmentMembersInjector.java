/*
 * On inject, reads the app component's configurator provider, then sets the invite fragment's
 * view-model factory from the component's viewModelFactory provider.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;

public final class InviteFragmentMembersInjector implements AndroidInjector<InviteFragment> {

    public final AppComponentImpl component;

    public InviteFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(InviteFragment fragment) {
        // The configurator is fetched but not stored.
        Configurator configurator = component.configuratorProvider.get();
        // The view-model factory is the only fragment field this method writes.
        fragment.viewModelFactory = component.viewModelFactory.get();
    }

}

/*
 * On inject, sets two offer fragment fields: the view-model factories, then the warn-schedule
 * store. Both come from the app component's providers.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.offer.OfferFragment;

public final class OfferFragmentMembersInjector implements AndroidInjector<OfferFragment> {

    public final AppComponentImpl component;

    public OfferFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(OfferFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
        fragment.warnScheduleDataStore = component.fcmProvider.get();
    }

}

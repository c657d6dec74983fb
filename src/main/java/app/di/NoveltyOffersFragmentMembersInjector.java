/*
 * Injects four fields of the novelty offers fragment. They are a view-model factory, an offers
 * adapter from a static helper on AppComponentImpl, and values from the component's fcmProvider
 * and versionProvider.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;

public final class NoveltyOffersFragmentMembersInjector implements AndroidInjector<NoveltyOffersFragment> {

    public final AppComponentImpl component;

    public NoveltyOffersFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(NoveltyOffersFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactory.get();

        // The adapter comes from a static helper that receives the component, not from a provider
        // field.
        fragment.adapter = AppComponentImpl.createOffersAdapter(component);

        fragment.warnScheduleDataStore = component.fcmProvider.get();

        fragment.analytics = component.versionProvider.get();
    }

}

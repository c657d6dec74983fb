/*
 * On inject, sets the ranks fragment's view-model factory from the app component's
 * viewModelFactory provider, fetched on each call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.ranks.RanksFragment;

public final class RanksFragmentMembersInjector implements AndroidInjector<RanksFragment> {

    public final AppComponentImpl component;

    public RanksFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(RanksFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactory.get();
    }

}

/*
 * On inject, sets the chains fragment's view-model factory field from the app component's
 * viewModelFactory provider, fetched on each call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.chains.ChainsFragment;

public final class ChainsFragmentMembersInjector implements AndroidInjector<ChainsFragment> {

    public final AppComponentImpl component;

    public ChainsFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ChainsFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactory.get();
    }

}

/*
 * On inject, sets the chain fragment's view-model factories field from the app component's
 * provider. A value is fetched from the provider on every call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.chain.ChainFragment;

public final class ChainFragmentMembersInjector implements AndroidInjector<ChainFragment> {

    public final AppComponentImpl component;

    public ChainFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ChainFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
    }

}

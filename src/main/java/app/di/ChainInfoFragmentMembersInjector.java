/*
 * On inject, sets the chain-info fragment's view-model factories field by asking the app
 * component's provider for a value on each call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment;

public final class ChainInfoFragmentMembersInjector implements AndroidInjector<ChainInfoFragment> {

    public final AppComponentImpl component;

    public ChainInfoFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(ChainInfoFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
    }

}

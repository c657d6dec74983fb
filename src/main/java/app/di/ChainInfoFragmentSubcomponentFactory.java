/*
 * Makes the injector for the chain-info fragment. create rejects a null fragment with
 * NullPointerException and returns a new members injector over the app component. The parent
 * subcomponent argument is not kept.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment;

public final class ChainInfoFragmentSubcomponentFactory implements AndroidInjector.Factory<ChainInfoFragment> {

    public final AppComponentImpl component;

    public ChainInfoFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ChainInfoFragment> create(ChainInfoFragment fragment) {
        Objects.requireNonNull(fragment);
        return new ChainInfoFragmentMembersInjector(component);
    }

}

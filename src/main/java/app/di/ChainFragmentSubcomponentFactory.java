/*
 * The factory for the chain fragment's injector. Each call to create checks that the fragment is
 * not null, then returns a new ChainFragmentMembersInjector built over the app component.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.chain.ChainFragment;

/**
 * The factory of one chain's fragment: each create gives a members injector over the component.
 */
public final class ChainFragmentSubcomponentFactory implements AndroidInjector.Factory<ChainFragment> {

    public final AppComponentImpl component;

    public ChainFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<ChainFragment> create(ChainFragment fragment) {
        // A null fragment throws NullPointerException here, before any injector is made.
        Objects.requireNonNull(fragment);
        return new ChainFragmentMembersInjector(component);
    }

}

/*
 * Makes the novelty offers fragment's injector. create rejects a null fragment with
 * NullPointerException and returns a new members injector tied to the app component. The activity
 * subcomponent parameter is not kept.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;

public final class NoveltyOffersFragmentSubcomponentFactory implements AndroidInjector.Factory<NoveltyOffersFragment> {

    public final AppComponentImpl component;

    public NoveltyOffersFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<NoveltyOffersFragment> create(NoveltyOffersFragment fragment) {
        Objects.requireNonNull(fragment);
        return new NoveltyOffersFragmentMembersInjector(component);
    }

}

/*
 * Makes the offer fragment's injector. create throws NullPointerException for a null fragment and
 * otherwise returns a new members injector bound to the app component; the parent subcomponent is
 * dropped.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.offer.OfferFragment;

public final class OfferFragmentSubcomponentFactory implements AndroidInjector.Factory<OfferFragment> {

    public final AppComponentImpl component;

    public OfferFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<OfferFragment> create(OfferFragment fragment) {
        Objects.requireNonNull(fragment);
        return new OfferFragmentMembersInjector(component);
    }

}

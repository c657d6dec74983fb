/*
 * The factory for the invite fragment's injector. create requires a non-null fragment and returns
 * a new InviteFragmentMembersInjector over the app component, so each call to create gives a
 * separate injector.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.referral.invite.InviteFragment;

/**
 * The invite fragment's factory (ShopsProvider builds it): each create gives a members injector over the component.
 */
public final class ShopsSubcomponentFactory implements AndroidInjector.Factory<InviteFragment> {

    public final AppComponentImpl component;

    public ShopsSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<InviteFragment> create(InviteFragment fragment) {
        Objects.requireNonNull(fragment);
        return new InviteFragmentMembersInjector(component);
    }

}

/*
 * Makes the ranks fragment's injector. A null fragment throws NullPointerException; otherwise a
 * new members injector holding the app component is returned, and the activity subcomponent is
 * ignored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.ranks.RanksFragment;

public final class RanksFragmentSubcomponentFactory implements AndroidInjector.Factory<RanksFragment> {

    public final AppComponentImpl component;

    public RanksFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<RanksFragment> create(RanksFragment fragment) {
        Objects.requireNonNull(fragment);
        return new RanksFragmentMembersInjector(component);
    }

}

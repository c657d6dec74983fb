/*
 * Creates the cities filter fragment's injector. A null fragment fails at Objects.requireNonNull
 * with NullPointerException; otherwise a new members injector holding the app component is
 * returned. The activity subcomponent parameter is ignored.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;

public final class CitiesFilterFragmentSubcomponentFactory implements AndroidInjector.Factory<CitiesFilterFragment> {

    public final AppComponentImpl component;

    public CitiesFilterFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<CitiesFilterFragment> create(CitiesFilterFragment fragment) {
        Objects.requireNonNull(fragment);
        return new CitiesFilterFragmentMembersInjector(component);
    }

}

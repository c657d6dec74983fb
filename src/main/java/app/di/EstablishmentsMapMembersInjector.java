/*
 * Gives a MapFragment its view-model factory and its appPreferences field, both pulled from
 * AppComponentImpl providers at the moment inject runs.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.establishments.map.MapFragment;

/**
 * Injector for {@link MapFragment}.
 *
 * @see AndroidInjector
 * @see MapFragment
 */
public final class EstablishmentsMapMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public EstablishmentsMapMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        MapFragment instance = (MapFragment) impl;
        instance.viewModelFactory = component.viewModelFactory.get();
        // appPreferences is filled from analyticsProvider, not from a provider with a matching
        // name.
        instance.appPreferences = component.analyticsProvider.get();
    }
}

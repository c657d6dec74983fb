/*
 * On inject, sets the cities filter fragment's view-model factories field by fetching a value from
 * the app component's provider on each call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;

public final class CitiesFilterFragmentMembersInjector implements AndroidInjector<CitiesFilterFragment> {

    public final AppComponentImpl component;

    public CitiesFilterFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(CitiesFilterFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
    }

}

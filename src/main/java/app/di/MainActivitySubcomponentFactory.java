/*
 * Creates the main activity's subcomponent. create throws NullPointerException for a null
 * activity, otherwise it returns a new MainActivitySubcomponent built from the app component and
 * that activity, one per call.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.main.MainActivity;

public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory<MainActivity> {

    public final AppComponentImpl component;

    public MainActivitySubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<MainActivity> create(MainActivity activity) {
        Objects.requireNonNull(activity);
        return new MainActivitySubcomponent(component, activity);
    }

}

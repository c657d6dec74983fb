/*
 * Builds the members injector for the about-developer fragment. create checks that the fragment is
 * non-null, then returns a new injector that keeps the app component.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;

public final class AboutDeveloperFragmentSubcomponentFactory implements AndroidInjector.Factory<AboutDeveloperFragment> {

    public final AppComponentImpl component;

    /**
     * The activity subcomponent argument is accepted but not stored; the injectors this factory
     * makes receive only the app component.
     */
    public AboutDeveloperFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<AboutDeveloperFragment> create(AboutDeveloperFragment fragment) {
        // A null fragment throws NullPointerException here, before any injector is created.
        Objects.requireNonNull(fragment);
        return new AboutDeveloperFragmentMembersInjector(component);
    }

}

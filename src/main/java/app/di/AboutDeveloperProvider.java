/*
 * A provider bound to one main-activity subcomponent that builds a new about-developer factory on
 * every get, passing it the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new about-developer fragment factory for this subcomponent.
 */
public final class AboutDeveloperProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public AboutDeveloperProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new AboutDeveloperFragmentSubcomponentFactory(parent.component, parent.self);
    }

}

/*
 * A provider for one main-activity subcomponent that creates a new social-projects-list factory on
 * each get, from the subcomponent's component and its self reference.
 */
package app.di;

import javax.inject.Provider;

/**
 * Every get returns a new factory of the social projects list's fragment for this subcomponent.
 */
public final class SocialProjectsListInjectorProvider implements Provider<Object> {

    public final MainActivitySubcomponent parent;

    public SocialProjectsListInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return new SocialProjectsListFragmentSubcomponentFactory(parent.component, parent.self);
    }

}

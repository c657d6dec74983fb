/*
 * A provider whose every get returns a new injector factory for the social projects fragment. The
 * injector that factory produces accepts an instance and changes nothing on it, so calling inject
 * has no effect.
 */
package app.di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import ua.com.wl.presentation.screens.social_project.social_projects.SocialProjectsFragment;

/**
 * Every get returns a new factory of the social projects pager's injector; the pager has no injected fields.
 */
public final class SocialProjectsInjectorProvider implements Provider<Object> {
    public final MainActivitySubcomponent parent;

    public SocialProjectsInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        AppComponentImpl component = parent.component;
        return (AndroidInjector.Factory<SocialProjectsFragment>) fragment -> instance -> {
            // nothing to set
        };
    }
}

/*
 * The factory for the social projects list fragment's injector. create requires a non-null
 * fragment, then returns a new SocialProjectsListFragmentMembersInjector over the app component.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;

/**
 * The factory of the social projects list's fragment: each create gives a members injector over the component.
 */
public final class SocialProjectsListFragmentSubcomponentFactory implements AndroidInjector.Factory<SocialProjectsListFragment> {

    public final AppComponentImpl component;

    public SocialProjectsListFragmentSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<SocialProjectsListFragment> create(SocialProjectsListFragment fragment) {
        // A null fragment throws NullPointerException here, so no injector is made for it.
        Objects.requireNonNull(fragment);
        return new SocialProjectsListFragmentMembersInjector(component);
    }

}

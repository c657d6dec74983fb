/*
 * On inject, sets the social projects list fragment's view-model factory from the app component's
 * viewModelFactory provider, asking the provider again on every call.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;

public final class SocialProjectsListFragmentMembersInjector implements AndroidInjector<SocialProjectsListFragment> {

    public final AppComponentImpl component;

    public SocialProjectsListFragmentMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(SocialProjectsListFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactory.get();
    }

}

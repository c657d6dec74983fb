/*
 * An injector that, each time inject runs, reads the component's view-model factory provider once
 * and stores the result on the news feed fragment. It changes nothing else on the fragment.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.news.NewsFeedFragment;

/**
 * Gives the news feed fragment the view-model factories from the component's provider.
 */
public final class NewsFeedMembersInjector implements AndroidInjector<NewsFeedFragment> {

    public final AppComponentImpl component;

    public NewsFeedMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(NewsFeedFragment fragment) {
        fragment.viewModelFactories = component.viewModelFactoryProvider.get();
    }

}

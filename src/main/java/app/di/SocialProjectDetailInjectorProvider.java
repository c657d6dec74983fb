/*
 * A provider whose every get returns a new factory for the social project detail fragment. The
 * factory ignores its argument and returns an injector that sets viewModelFactories from the
 * component's provider each time inject runs.
 */
package app.di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;

/**
 * Every get returns a new factory of one social project's fragment injector.
 */
public final class SocialProjectDetailInjectorProvider implements Provider<Object> {
    public final MainActivitySubcomponent parent;

    public SocialProjectDetailInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        AppComponentImpl component = parent.component;
        return (AndroidInjector.Factory<SocialProjectDetailFragment>) fragment -> instance -> {
            instance.viewModelFactories = component.viewModelFactoryProvider.get();
        };
    }
}

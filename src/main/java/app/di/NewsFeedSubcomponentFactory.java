package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.news.NewsFeedFragment;

/**
 * Factory that creates injectors for {@link NewsFeedFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see NewsFeedMembersInjector
 */
public final class NewsFeedSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public NewsFeedSubcomponentFactory(app.di.AppComponentImpl component,
                                       MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        NewsFeedFragment instance = (NewsFeedFragment) impl;
        // A null instance is rejected here, so no injector is ever built.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new NewsFeedMembersInjector(component);
    }
}

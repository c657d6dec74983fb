package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.feedback.FeedbackFragment;

/**
 * Factory that creates injectors for {@link FeedbackFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see FeedbackMembersInjector
 */
public final class FeedbackSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public FeedbackSubcomponentFactory(app.di.AppComponentImpl component,
                                       MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        FeedbackFragment instance = (FeedbackFragment) impl;
        // A null instance is rejected here, so no injector is ever built.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new FeedbackMembersInjector(component);
    }
}

/*
 * Injects a FeedbackFragment's view-model factory; in MainActivitySubcomponent this injector is
 * reached through OrdersProvider and FeedbackSubcomponentFactory.
 */
package app.di;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.screens.feedback.FeedbackFragment;

/**
 * Injector for {@link FeedbackFragment}.
 *
 * @see AndroidInjector
 * @see FeedbackFragment
 */
public final class FeedbackMembersInjector
        implements AndroidInjector {
    public final app.di.AppComponentImpl component;
    public FeedbackMembersInjector(AppComponentImpl component) {
        this.component = component;
    }
    @Override
    public  void inject(Object impl) {
        // Any other argument type fails this cast with ClassCastException.
        FeedbackFragment instance = (FeedbackFragment) impl;
        instance.viewModelFactory = component.viewModelFactory.get();
    }
}

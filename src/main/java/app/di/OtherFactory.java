/*
 * The factory of the notifications history fragment's injector. It throws on a null fragment and
 * otherwise returns a lambda that sets only the view-model factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;

/**
 * The factory of the notifications history fragment's injector (notificationsHistorySubcomponentFactory).
 */
public final class OtherFactory implements AndroidInjector.Factory<NotificationsHistoryFragment> {
    public final AppComponentImpl component;
    public final MainActivitySubcomponent mainActivitySubcomponent;

    public OtherFactory(AppComponentImpl component, MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
        this.mainActivitySubcomponent = mainActivitySubcomponent;
    }

    @Override
    public final AndroidInjector<NotificationsHistoryFragment> create(NotificationsHistoryFragment fragment) {
        Objects.requireNonNull(fragment);
        // The lambda takes a fresh value from viewModelFactory on every inject call, so injecting
        // the same instance twice assigns the field twice.
        return instance -> {
            instance.viewModelFactory = component.viewModelFactory.get();
        };
    }
}

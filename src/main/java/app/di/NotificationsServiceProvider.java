/*
 * Provider whose get returns a new NotificationsServiceSubcomponentFactory, built over the app
 * component's selfRef, on every call.
 */
package app.di;

import javax.inject.Provider;

public final class NotificationsServiceProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public NotificationsServiceProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new NotificationsServiceSubcomponentFactory(component.selfRef);
    }

}

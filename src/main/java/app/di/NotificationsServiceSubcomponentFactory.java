/*
 * Creates the notifications service injector. create throws NullPointerException for a null
 * service, otherwise it returns a new members injector holding the app component; the service
 * itself is not retained.
 */
package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.services.NotificationsService;

public final class NotificationsServiceSubcomponentFactory implements AndroidInjector.Factory<NotificationsService> {

    public final AppComponentImpl component;

    public NotificationsServiceSubcomponentFactory(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector<NotificationsService> create(NotificationsService service) {
        Objects.requireNonNull(service);
        return new NotificationsServiceMembersInjector(component);
    }

}

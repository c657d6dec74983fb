/*
 * Gives the notifications service a new Gson on each inject call, and sets the service's
 * configurator from the app component's provider.
 */
package app.di;

import com.google.gson.GsonBuilder;

import dagger.android.AndroidInjector;

import ua.com.wl.presentation.services.NotificationsService;

public final class NotificationsServiceMembersInjector implements AndroidInjector<NotificationsService> {

    public final AppComponentImpl component;

    public NotificationsServiceMembersInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void inject(NotificationsService service) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets the built Gson accept loosely formed JSON that strict parsing would
        // reject.
        gsonBuilder.setLenient();
        service.gson = gsonBuilder.create();

        service.configurator = component.configuratorProvider.get();
    }

}

package app.di;

import app.di.factories.MapWorkerFactory;
import app.repository.AuthRepository;
import ua.com.wl.dlp.domain.interactors.events.AuthEvents;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;
import ua.com.wl.core.App;

/**
 * Root component: injects the application and exposes two child graphs.
 */
public interface AppComponent {

    void inject(App application);

    AuthRepository getDataComponent();

    MapWorkerFactory getScreenComponent();

    /** The session's auth events (the auth interactor's publisher); App sends the user to sign-in on a SessionEvent. */
    EventPublisher<AuthEvents> eventPublisher();
}

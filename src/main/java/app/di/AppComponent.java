package app.di;

import app.di.factories.MapWorkerFactory;
import repository.RepositoryModule;
import ua.com.wl.core.App;

/**
 * Root component: injects the application and exposes two child graphs.
 */
public interface AppComponent {

    void inject(App application);

    RepositoryModule getDataComponent();

    MapWorkerFactory getScreenComponent();
}

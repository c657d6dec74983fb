/*
 * Each get() builds a new MainActivitySubcomponentFactory from the application component's selfRef
 * field.
 */
package app.di;

import javax.inject.Provider;

public final class DataSourceProvider implements Provider<Object> {
    public final AppComponentImpl appComponent;

    @Override
    public final Object get() {
        // A fresh factory is returned per call; none is cached.
        return new MainActivitySubcomponentFactory(this.appComponent.selfRef);
    }

    public DataSourceProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

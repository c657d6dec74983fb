package app.di;

import inject.ConfigProvider;

/**
 * Each get() returns a new MainActivitySubcomponentFactory wired to the app component's own
 * reference. Nothing is cached.
 */
public final class DataSourceProvider implements ConfigProvider<Object> {
    public final AppComponentImpl appComponent;

    @Override
    public final Object get() {
        return new MainActivitySubcomponentFactory(this.appComponent.selfRef);
    }

    public DataSourceProvider(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

package app.di;

import dagger.android.AndroidInjector;

import java.util.Objects;

import ua.com.wl.presentation.screens.establishments.map.MapFragment;

/**
 * Factory that creates injectors for {@link MapFragment}.
 * <p>
 * Should create new instance of {@link AndroidInjector} via {@link
 * AndroidInjector.Factory#create(Object)} every time.
 *
 * @see EstablishmentsMapMembersInjector
 */
public final class EstablishmentsMapSubcomponentFactory
        implements AndroidInjector.Factory {
    /**
     * The owning subcomponent passed to the constructor is not kept; only the application
     * component is used.
     */
    public final app.di.AppComponentImpl component;
    public EstablishmentsMapSubcomponentFactory(app.di.AppComponentImpl component,
                                                MainActivitySubcomponent mainActivitySubcomponent) {
        this.component = component;
    }
    @Override
    public AndroidInjector create(Object impl) {
        // A wrong instance type fails here with ClassCastException before the null check runs.
        MapFragment instance = (MapFragment) impl;
        // A null instance is rejected here, so no injector is ever built for nothing.
        Objects.requireNonNull(instance);
        // A fresh injector is returned on every call.
        return new EstablishmentsMapMembersInjector(component);
    }
}

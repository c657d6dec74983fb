package app.di;

import provider.ConfigProvider;

/**
 * Each get returns a new factory over the component's self reference.
 */
public final class J0Provider implements ConfigProvider<Object> {

    public final AppComponentImpl component;

    public J0Provider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new J0InjectorFactory(component.selfRef);
    }

}

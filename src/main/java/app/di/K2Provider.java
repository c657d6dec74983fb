package app.di;

import provider.ConfigProvider;

/**
 * Each get returns a new factory over the component's self reference.
 */
public final class K2Provider implements ConfigProvider<Object> {

    public final AppComponentImpl component;

    public K2Provider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new KInjectorFactory(component.selfRef);
    }

}

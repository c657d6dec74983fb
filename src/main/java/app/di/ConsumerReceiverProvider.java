/*
 * A provider over the app component that creates a new ConsumerReceiver injector factory on each
 * get, passing it the component's appComponentImpl field.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get returns a new injector factory for ConsumerReceiver, wired to the component.
 */
public final class ConsumerReceiverProvider implements Provider<Object> {

    public final AppComponentImpl component;

    public ConsumerReceiverProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ConsumerReceiverInjectorFactory(component.appComponentImpl);
    }
}

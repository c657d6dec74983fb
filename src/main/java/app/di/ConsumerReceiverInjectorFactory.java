/*
 * Creates a new ConsumerReceiverInjector wrapping the application component; no activity
 * subcomponent is involved here.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.receivers.ConsumerReceiver;

public final class ConsumerReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponentImpl appComponent;

    /**
     * The cast plus getClass() throws on a null or non-ConsumerReceiver argument before the
     * injector is built.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((ConsumerReceiver) obj).getClass();
        return new ConsumerReceiverInjector(this.appComponent);
    }

    public ConsumerReceiverInjectorFactory(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

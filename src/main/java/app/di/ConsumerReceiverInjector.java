/*
 * Injects a ConsumerReceiver by assigning its appPreferences field from the application
 * component's analyticsProvider.
 */
package app.di;

import dagger.android.AndroidInjector;
import ua.com.wl.presentation.receivers.ConsumerReceiver;

public final class ConsumerReceiverInjector implements AndroidInjector {
    public final AppComponentImpl appComponent;

    /**
     * The provider is queried once per inject call, and a null or non-ConsumerReceiver argument
     * throws.
     */
    @Override
    public final void inject(Object obj) {
        ((ConsumerReceiver) obj).appPreferences = this.appComponent.analyticsProvider.get();
    }

    public ConsumerReceiverInjector(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }
}

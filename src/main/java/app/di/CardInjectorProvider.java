/*
 * A provider whose every get returns a new injector factory for the card fragment, written as
 * nested lambdas. The factory ignores the fragment it is given. It returns an injector that sets
 * three fields on whatever instance that injector later receives.
 */
package app.di;

import dagger.android.AndroidInjector;

import javax.inject.Provider;

import ua.com.wl.presentation.screens.card.CardFragment;
import ua.com.wl.dlp.core.update.UpdateManager;

/**
 * Every get returns a new factory of the card fragment's injector; the update manager is bound to this activity.
 */
public final class CardInjectorProvider implements Provider<Object> {
    public final MainActivitySubcomponent parent;

    public CardInjectorProvider(MainActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        AppComponentImpl component = parent.component;
        return (AndroidInjector.Factory<CardFragment>) fragment -> instance -> {
            // A new UpdateManager is built on every injection from this subcomponent's activity
            // and the component's app update manager.
            instance.updateManager = new UpdateManager(parent.activity, component.appUpdateManagerProvider.get());
            instance.viewModelFactory = component.viewModelFactory.get();
            instance.configurator = component.configuratorProvider.get();
        };
    }
}

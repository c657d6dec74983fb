/*
 * Holds four injection providers for the order screen: application, cards repository, configurator
 * and business data store. Construction only stores them and resolves nothing, so instances come
 * into being later, when some caller invokes get on these fields.
 */
package ua.com.wl.presentation.screens.order;

import android.app.Application;

import javax.inject.Provider;

import app.repository.CardsRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;

public final class OrderFragmentDependencies {
    public final Provider<Application> applicationProvider;
    public final Provider<CardsRepository> sessionProvider;
    public final Provider<Configurator> configuratorProvider;
    public final Provider<BusinessDataStore> businessDataStoreProvider;

    public OrderFragmentDependencies(dagger.internal.InstanceFactory applicationProvider, Provider sessionProvider, Provider configuratorProvider, Provider businessDataStoreProvider) {
        this.applicationProvider = applicationProvider;
        this.sessionProvider = sessionProvider;
        this.configuratorProvider = configuratorProvider;
        this.businessDataStoreProvider = businessDataStoreProvider;
    }
}

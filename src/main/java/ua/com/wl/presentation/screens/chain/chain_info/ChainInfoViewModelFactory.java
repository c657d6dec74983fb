package ua.com.wl.presentation.screens.chain.chain_info;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.ApiService;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.workers.ConsumerSyncDependencies;

import viewmodel.AssistedViewModelFactory;

/**
 * Builds ChainInfoFragmentVM from the bundle and handle given at creation time plus three
 * dependencies pulled from ConsumerSyncDependencies.
 */
public final class ChainInfoViewModelFactory implements AssistedViewModelFactory {
    public final ConsumerSyncDependencies dependencies;

    @Override
    public final ViewModel create(Bundle bundle, SavedStateHandle handle) {
        ConsumerSyncDependencies deps = dependencies;
        // The casts assume each provider yields the named type; a mismatch throws
        // ClassCastException at creation.
        // The holder is reused: AppComponentImpl fills its three slots with the application, the configurator and the shops.
        Application application = (Application) deps.configuratorProvider.get();
        Configurator configurator = (Configurator) deps.consumerServiceProvider.get();
        ApiService apiService = (ApiService) deps.deviceRepositoryProvider.get();
        return new ChainInfoFragmentVM(bundle, handle, application, configurator, apiService);
    }

    public ChainInfoViewModelFactory(ConsumerSyncDependencies dependencies) {
        this.dependencies = dependencies;
    }
}

package ua.com.wl.presentation.screens.chain.chain_info;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.g0_2;
import androidx.lifecycle.m0_2;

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
    public final m0_2 create(Bundle bundle, g0_2 handle) {
        ConsumerSyncDependencies deps = dependencies;
        // The casts assume each provider yields the named type; a mismatch throws
        // ClassCastException at creation.
        Application application = (Application) deps.applicationProvider.get();
        Configurator configurator = (Configurator) deps.configuratorProvider.get();
        ApiService apiService = (ApiService) deps.apiServiceProvider.get();
        return new ChainInfoFragmentVM(bundle, handle, application, configurator, apiService);
    }

    public ChainInfoViewModelFactory(ConsumerSyncDependencies dependencies) {
        this.dependencies = dependencies;
    }
}

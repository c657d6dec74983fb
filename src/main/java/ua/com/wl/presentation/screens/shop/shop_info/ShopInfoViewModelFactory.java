/*
 * Builds a ShopInfoFragmentVM for the assisted view-model factory contract. The caller supplies
 * the navigation arguments and the saved state, and the injected ShopInfoProviders supply the
 * other three constructor inputs.
 */
package ua.com.wl.presentation.screens.shop.shop_info;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.repository.ApiService;

import ua.com.wl.data.properties.Configurator;

import viewmodel.AssistedViewModelFactory;

public final class ShopInfoViewModelFactory implements AssistedViewModelFactory {
    @org.jetbrains.annotations.NotNull
    public final ShopInfoProviders providers;
    
    public ShopInfoViewModelFactory(@org.jetbrains.annotations.NotNull
    ShopInfoProviders providers) {
        this.providers = providers;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final ViewModel create(@org.jetbrains.annotations.NotNull
    Bundle arguments, @org.jetbrains.annotations.NotNull
    SavedStateHandle savedStateHandle) {
        ShopInfoProviders providers = this.providers;
        // Every create call asks each provider again, so the binding of the providers decides
        // whether the object is fresh or shared. The providers are raw, so one that yields another
        // type fails here with ClassCastException.
        Application application = (Application) providers.applicationProvider.get();
        Configurator configurator = (Configurator) providers.configuratorProvider.get();
        ApiService apiService = (ApiService) providers.repositoryProvider.get();
        return new ShopInfoFragmentVM(arguments, savedStateHandle, application, configurator, apiService);
    }
}

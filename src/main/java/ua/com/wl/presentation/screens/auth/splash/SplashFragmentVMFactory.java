/*
 * Dagger factory that builds a new SplashFragmentVM from seven injected providers on every get
 * call. The providers are fixed at construction. get pulls one instance from each, in the order
 * the view model's constructor takes them. Whether those instances are shared or fresh depends on
 * each provider's own scoping, not on this class.
 */
package ua.com.wl.presentation.screens.auth.splash;

import android.app.Application;

import dagger.internal.Factory;

import app.settings.ThemePreferences;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.AuthRepository;
import app.repository.ShopRepository;

import ua.com.wl.dlp.data.store.AuthDataStore;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Implements the raw Factory type, so get returns Object and callers cast it to SplashFragmentVM.
 */
public final class SplashFragmentVMFactory implements Factory {
  public final Provider<Application> applicationProvider;

  /**
   * Supplies ThemePreferences, the view model's second constructor argument.
   */
  public final Provider<ThemePreferences> idProvider;

  public final Provider<AuthDataStore> authDataStoreProvider;

  public final Provider<AuthRepository> repositoryProvider;

  /**
   * Supplies the ApiService instance.
   */
  public final Provider<ApiService> useCaseProvider;

  /**
   * Supplies the ShopRepository instance.
   */
  public final Provider<ShopRepository> configProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  public SplashFragmentVMFactory(Provider<Application> applicationProvider,
      Provider<ThemePreferences> idProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<ApiService> useCaseProvider,
      Provider<ShopRepository> configProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.idProvider = idProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.configProvider = configProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here: each call asks every provider again, so repeated get calls yield
    // distinct view models.
    return new SplashFragmentVM(applicationProvider.get(), idProvider.get(), authDataStoreProvider.get(), repositoryProvider.get(), useCaseProvider.get(), configProvider.get(), networkStatusTrackerProvider.get());
  }
}

/*
 * Dagger factory that builds a NotificationsHistoryFragmentVM from five injected providers. Each
 * get() call pulls one value from every provider and passes them to the constructor, so whether
 * the dependencies are fresh or shared depends on how each provider is scoped.
 */
package ua.com.wl.presentation.screens.history.notifications;

import android.app.Application;

import javax.inject.Provider;

import app.repository.ApiService;
import app.repository.NotificationsRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

@SuppressWarnings("all")
public final class NotificationsHistoryFragmentVM_Factory implements dagger.internal.Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<NotificationsRepository> settingsProvider;

  public final Provider<Configurator> configuratorProvider;

  public final Provider<ApiService> propertiesProvider;

  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  public NotificationsHistoryFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<NotificationsRepository> settingsProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ApiService> propertiesProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.configuratorProvider = configuratorProvider;
    this.propertiesProvider = propertiesProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  @Override
  public final Object get() {
    // The argument order must match the constructor's parameter order; settingsProvider fills the
    // NotificationsRepository slot and propertiesProvider fills the ApiService slot.
    return new NotificationsHistoryFragmentVM(applicationProvider.get(), settingsProvider.get(), configuratorProvider.get(), propertiesProvider.get(), networkStatusTrackerProvider.get());
  }
}

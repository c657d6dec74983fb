/*
 * One Dagger factory serving two view models: the providerId fixed at construction decides, on
 * each get() call, whether a TransactionsHistoryFragmentVM or an InviteFragmentVM is built. The
 * four providers are raw-typed and what each one must supply depends on the branch, so whoever
 * creates this factory has to order them to suit the branch chosen.
 */
package ua.com.wl.presentation.screens.history.transactions;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.NotificationsRepository;
import app.repository.ShopRepository;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;

public final class HistoryViewModelFactory implements Factory {
  /** Selects the view model to build: 0 for transactions history, anything else for invite. */
  public final int providerId;

  public final Provider applicationProvider;

  public final Provider settingsProvider;

  public final Provider configuratorProvider;

  public final Provider networkStatusTrackerProvider;

  public HistoryViewModelFactory(
      Provider applicationProvider,
      Provider settingsProvider,
      Provider configuratorProvider,
      Provider networkStatusTrackerProvider,
      int providerId) {
    this.providerId = providerId;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.configuratorProvider = configuratorProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0: {
        // In this branch the providers are read by position as Application, Configurator,
        // NotificationsRepository and ShopRepository, whatever their field names say; a provider
        // that returns another type fails with ClassCastException here, at get() time rather than
        // when the factory is built.
        Application application = (Application) applicationProvider.get();
        Configurator configurator = (Configurator) settingsProvider.get();
        NotificationsRepository notificationsRepository = (NotificationsRepository) configuratorProvider.get();
        ShopRepository profileRepository = (ShopRepository) networkStatusTrackerProvider.get();
        return new TransactionsHistoryFragmentVM(application, configurator, notificationsRepository, profileRepository);
      }
      default: {
        // Here the same four positions mean Application, ShopRepository, Configurator and
        // NetworkStatusTracker, so a factory with any providerId other than 0 must have its
        // providers lined up for the invite view model.
        Application application = (Application) applicationProvider.get();
        ShopRepository profileRepository = (ShopRepository) settingsProvider.get();
        Configurator configurator = (Configurator) configuratorProvider.get();
        NetworkStatusTracker tracker = (NetworkStatusTracker) networkStatusTrackerProvider.get();
        return new InviteFragmentVM(application, profileRepository, configurator, tracker);
      }
    }
  }
}

package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import android.app.Application;

import app.buildconfig.BuildConfigInfo;
import app.repository.AuthRepository;
import app.repository.ShopRepository;

import inject.ConfigProvider;
import analytics.AnalyticsTracker;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

/**
 * Typed provider holder for the loyalty-card sign-up view model, read by
 * LoyaltyCardMultiViewModelFactory id 0. Field names do not always match their types:
 * profileRepositoryProvider yields a ShopRepository and cardValidatorProvider a BuildConfigInfo.
 * Constructor order fixes which provider lands in which field.
 */
public final class SignUpByLoyaltyCardDependencies {
   public final ConfigProvider<Application> applicationProvider;
   public final ConfigProvider<Configurator> configuratorProvider;
   public final ConfigProvider<ShopRepository> profileRepositoryProvider;
   public final ConfigProvider<AuthRepository> authRepositoryProvider;
   public final ConfigProvider<AnalyticsTracker> analyticsProvider;
   public final ConfigProvider<BuildConfigInfo> cardValidatorProvider;
   public final ConfigProvider<NetworkStatusTracker> networkStatusTrackerProvider;

   public SignUpByLoyaltyCardDependencies(ConfigProvider<Application> applicationProvider, ConfigProvider<Configurator> configuratorProvider, ConfigProvider<ShopRepository> profileRepositoryProvider, ConfigProvider<AuthRepository> authRepositoryProvider, ConfigProvider<AnalyticsTracker> analyticsProvider, ConfigProvider<BuildConfigInfo> cardValidatorProvider, ConfigProvider<NetworkStatusTracker> networkStatusTrackerProvider) {

      super();
      this.applicationProvider = applicationProvider;
      this.configuratorProvider = configuratorProvider;
      this.profileRepositoryProvider = profileRepositoryProvider;
      this.authRepositoryProvider = authRepositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.cardValidatorProvider = cardValidatorProvider;
      this.networkStatusTrackerProvider = networkStatusTrackerProvider;
   }
}

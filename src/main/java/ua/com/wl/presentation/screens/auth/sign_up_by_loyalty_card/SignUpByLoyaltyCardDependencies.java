/*
 * Holds the seven typed providers that LoyaltyCardMultiViewModelFactory case 0 reads to build
 * SignUpByLoyaltyCardFragmentVM. Because each field is a parameterised Provider, the factory gets
 * values without casts. Nothing is resolved here; each get() happens only when create runs.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import android.app.Application;

import app.buildconfig.BuildConfigInfo;
import app.repository.AuthRepository;
import app.repository.ShopRepository;

import javax.inject.Provider;
import analytics.AnalyticsTracker;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.utils.NetworkStatusTracker;

public final class SignUpByLoyaltyCardDependencies {
   public final Provider<Application> applicationProvider;
   public final Provider<Configurator> configuratorProvider;
   /**
    * Supplies the ShopRepository passed as the view model's third dependency.
    */
   public final Provider<ShopRepository> profileRepositoryProvider;
   public final Provider<AuthRepository> authRepositoryProvider;
   public final Provider<AnalyticsTracker> analyticsProvider;
   /**
    * Supplies a BuildConfigInfo, passed to the view model after the AnalyticsTracker.
    */
   public final Provider<BuildConfigInfo> cardValidatorProvider;
   public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

   /**
    * Stores the arguments in the order given, with no null check.
    */
   public SignUpByLoyaltyCardDependencies(Provider<Application> applicationProvider, Provider<Configurator> configuratorProvider, Provider<ShopRepository> profileRepositoryProvider, Provider<AuthRepository> authRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<BuildConfigInfo> cardValidatorProvider, Provider<NetworkStatusTracker> networkStatusTrackerProvider) {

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

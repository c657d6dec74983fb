/*
 * Builds one of four view models: loyalty-card sign-up, overall promotions, and two shop bottom
 * sheets. The id given at construction chooses the branch. Each branch casts the holder to its
 * expected class, resolves every provider when create runs, and constructs a new view model with
 * the Bundle. A holder that does not match the id throws ClassCastException.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.buildconfig.BuildConfigInfo;
import app.repository.ApiService;
import app.repository.AuthRepository;
import app.repository.PromoRepository;
import app.repository.ShopRepository;

import analytics.AnalyticsTracker;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.data.workers.ConsumerSyncDependencies;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallDependencies;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM;
import ua.com.wl.utils.NetworkStatusTracker;

import viewmodel.ViewModelAssistedFactory;

public final class LoyaltyCardMultiViewModelFactory implements ViewModelAssistedFactory {
   /**
    * 0 builds SignUpByLoyaltyCardFragmentVM, 1 builds OverallPromotionsFragmentVM and 2 builds
    * ShopHappyHoursBottomSheetDialogVM; any other value builds
    * ShopRewardRegularBottomSheetDialogVM.
    */
   public final int factoryId;
   public final Object dependencies;

   public LoyaltyCardMultiViewModelFactory(Object dependencies, int factoryId) {
      this.factoryId = factoryId;
      this.dependencies = dependencies;
   }

   // factoryId selects which view model is built from the dependency holder
   @Override
   public final ViewModel create(Bundle bundle) {
      int factoryId = this.factoryId;
      Object dependencies = this.dependencies;
      switch(factoryId) {
      case 0: {
         SignUpByLoyaltyCardDependencies providers = (SignUpByLoyaltyCardDependencies)dependencies;
         Application application = providers.applicationProvider.get();
         Configurator configurator = providers.configuratorProvider.get();
         ShopRepository shopRepository = providers.profileRepositoryProvider.get();
         AuthRepository authRepository = providers.authRepositoryProvider.get();
         AnalyticsTracker analyticsTracker = providers.analyticsProvider.get();
         // cardValidatorProvider supplies a BuildConfigInfo, which the view model receives after
         // the AnalyticsTracker.
         BuildConfigInfo buildConfigInfo = providers.cardValidatorProvider.get();
         NetworkStatusTracker tracker = providers.networkStatusTrackerProvider.get();
         return new SignUpByLoyaltyCardFragmentVM(bundle, application, configurator, shopRepository, authRepository, analyticsTracker, buildConfigInfo, tracker);
      }
      case 1: {
         OverallDependencies providers = (OverallDependencies)dependencies;
         Application application = providers.applicationProvider.get();
         ApiService apiService = providers.apiServiceProvider.get();
         PromoRepository promoRepository = providers.promoRepositoryProvider.get();
         Configurator configurator = providers.configuratorProvider.get();
         return new OverallPromotionsFragmentVM(bundle, application, apiService, promoRepository, configurator);
      }
      case 2: {
         ConsumerSyncDependencies providers = (ConsumerSyncDependencies)dependencies;
         // These fields are read by position: configuratorProvider yields the ApiService,
         // consumerServiceProvider the Configurator and deviceRepositoryProvider the Application,
         // each needing a cast.
         ApiService apiService = (ApiService)providers.configuratorProvider.get();
         Configurator configurator = (Configurator)providers.consumerServiceProvider.get();
         Application application = (Application)providers.deviceRepositoryProvider.get();
         // The two dialog view models take the Application before the Bundle, unlike the fragment
         // view models in the other branches, and receive the Configurator ahead of the
         // ApiService.
         return new ShopHappyHoursBottomSheetDialogVM(application, bundle, configurator, apiService);
      }
      default: {
         // Uses the same holder and the same three dependencies as case 2, and only the view model
         // class differs.
         ConsumerSyncDependencies providers = (ConsumerSyncDependencies)dependencies;
         ApiService apiService = (ApiService)providers.configuratorProvider.get();
         Configurator configurator = (Configurator)providers.consumerServiceProvider.get();
         Application application = (Application)providers.deviceRepositoryProvider.get();
         return new ShopRewardRegularBottomSheetDialogVM(application, bundle, configurator, apiService);
      }
      }
   }
}

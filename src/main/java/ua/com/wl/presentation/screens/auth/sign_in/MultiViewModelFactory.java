/*
 * Builds one of four screen view models from a dependency holder and the Bundle passed to create.
 * The int given at construction picks the branch. Each branch casts the holder to the class it
 * expects, pulls every dependency with get() at the moment create runs, and passes the Bundle as
 * the first constructor argument. A holder of the wrong class for the chosen id fails with
 * ClassCastException.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.repository.ApiService;
import app.repository.AuthRepository;
import app.repository.CardsRepository;
import app.repository.ExchangeRepository;
import app.repository.OffersRepository;
import app.repository.PromoRepository;
import app.repository.ShopRepository;

import javax.inject.Provider;
import analytics.AnalyticsTracker;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpProvidersFactory;
import ua.com.wl.presentation.screens.offer.OfferFragmentVM;
import ua.com.wl.presentation.screens.order.OrderFragmentDependencies;
import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

import viewmodel.ViewModelAssistedFactory;

public final class MultiViewModelFactory implements ViewModelAssistedFactory {
   /**
    * 0 builds SignInFragmentVM, 1 builds OfferFragmentVM and 2 builds OrderFragmentVM; any other
    * value, negative ones included, builds PromotionFragmentVM.
    */
   public final int factoryId;
   /**
    * Must match factoryId: an AssetPackStatesFactory for 0 and every unmatched id, a
    * SignUpProvidersFactory for 1, and an OrderFragmentDependencies for 2.
    */
   public final Object dependencies;

   public MultiViewModelFactory(Object dependencies, int factoryId) {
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
         AssetPackStatesFactory providers = (AssetPackStatesFactory)dependencies;
         // The AssetPackStatesFactory fields are read here as javax.inject.Provider, not as a0_2,
         // and by position. packStateProvider yields the Application, listenerProvider the
         // Configurator, and so on through fallbackProvider for the NetworkStatusTracker.
         Application application = (Application)((Provider)providers.packStateProvider).get();
         Configurator configurator = (Configurator)((Provider)providers.listenerProvider).get();
         ApiService apiService = (ApiService)((Provider)providers.extractorProvider).get();
         AuthRepository authRepository = (AuthRepository)((Provider)providers.executorProvider).get();
         ShopRepository shopRepository = (ShopRepository)((Provider)providers.fileStoreProvider).get();
         Validator validator = (Validator)((Provider)providers.sessionProvider).get();
         AnalyticsTracker analyticsTracker = (AnalyticsTracker)((Provider)providers.errorProvider).get();
         NetworkStatusTracker tracker = (NetworkStatusTracker)((Provider)providers.fallbackProvider).get();
         // A new view model is built on every call; nothing is cached between calls to create.
         return new SignInFragmentVM(bundle, application, configurator, apiService, authRepository, shopRepository, validator, analyticsTracker, tracker);
      }
      case 1: {
         // These provider fields are raw types, so every value is cast. The mapping is positional:
         // for example, offerRepositoryProvider yields the ExchangeRepository and
         // cartRepositoryProvider the OffersRepository.
         SignUpProvidersFactory providers = (SignUpProvidersFactory)dependencies;
         Application application = (Application)providers.applicationProvider.get();
         ExchangeRepository exchangeRepository = (ExchangeRepository)providers.offerRepositoryProvider.get();
         ApiService apiService = (ApiService)providers.userRepositoryProvider.get();
         OffersRepository offersRepository = (OffersRepository)providers.cartRepositoryProvider.get();
         ShopRepository shopRepository = (ShopRepository)providers.shopRepositoryProvider.get();
         BusinessDataStore store = (BusinessDataStore)providers.dataStoreProvider.get();
         AnalyticsTracker analyticsTracker = (AnalyticsTracker)providers.analyticsProvider.get();
         Configurator configurator = (Configurator)providers.configuratorProvider.get();
         NetworkStatusTracker tracker = (NetworkStatusTracker)providers.networkStatusTrackerProvider.get();
         return new OfferFragmentVM(bundle, application, exchangeRepository, apiService, offersRepository, shopRepository, store, analyticsTracker, configurator, tracker);
      }
      case 2: {
         OrderFragmentDependencies providers = (OrderFragmentDependencies)dependencies;
         // No casts are written here, and only four dependencies are read for the order screen.
         Application application = providers.applicationProvider.get();
         CardsRepository cardsRepository = providers.sessionProvider.get();
         Configurator configurator = providers.configuratorProvider.get();
         BusinessDataStore store = providers.businessDataStoreProvider.get();
         return new OrderFragmentVM(bundle, application, cardsRepository, configurator, store);
      }
      default: {
         // Reached for 3 and for any value outside 0 to 2. The same holder class as case 0 is
         // read, but its fields now carry a different set: listenerProvider gives an
         // ExchangeRepository and fallbackProvider gives an AnalyticsTracker.
         AssetPackStatesFactory providers = (AssetPackStatesFactory)dependencies;
         Application application = (Application)((Provider)providers.packStateProvider).get();
         ExchangeRepository exchangeRepository = (ExchangeRepository)((Provider)providers.listenerProvider).get();
         Configurator configurator = (Configurator)((Provider)providers.extractorProvider).get();
         ApiService apiService = (ApiService)((Provider)providers.executorProvider).get();
         OffersRepository offersRepository = (OffersRepository)((Provider)providers.fileStoreProvider).get();
         PromoRepository promoRepository = (PromoRepository)((Provider)providers.sessionProvider).get();
         BusinessDataStore store = (BusinessDataStore)((Provider)providers.errorProvider).get();
         AnalyticsTracker analyticsTracker = (AnalyticsTracker)((Provider)providers.fallbackProvider).get();
         return new PromotionFragmentVM(bundle, application, exchangeRepository, configurator, apiService, offersRepository, promoRepository, store, analyticsTracker);
      }
      }
   }
}

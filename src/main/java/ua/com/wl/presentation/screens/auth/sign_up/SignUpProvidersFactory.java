/*
 * Holds the nine javax.inject.Provider references that MultiViewModelFactory case 1 reads to build
 * OfferFragmentVM. The providers are raw types, so the caller must cast each value read from them.
 * Nothing is resolved here; values are produced only when get() is called.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import javax.inject.Provider;

public final class SignUpProvidersFactory {
   public final Provider applicationProvider;
   /**
    * MultiViewModelFactory reads this field as the ExchangeRepository provider, and the next one
    * as the ApiService provider.
    */
   public final Provider offerRepositoryProvider;
   public final Provider userRepositoryProvider;
   public final Provider cartRepositoryProvider;
   public final Provider shopRepositoryProvider;
   public final Provider dataStoreProvider;
   public final Provider analyticsProvider;
   public final Provider configuratorProvider;
   public final Provider networkStatusTrackerProvider;

   public SignUpProvidersFactory(Provider applicationProvider, Provider offerRepositoryProvider, Provider userRepositoryProvider, Provider cartRepositoryProvider, Provider shopRepositoryProvider, Provider dataStoreProvider, Provider analyticsProvider, Provider configuratorProvider, Provider networkStatusTrackerProvider) {

      super();
      this.applicationProvider = applicationProvider;
      this.offerRepositoryProvider = offerRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.cartRepositoryProvider = cartRepositoryProvider;
      this.shopRepositoryProvider = shopRepositoryProvider;
      this.dataStoreProvider = dataStoreProvider;
      this.analyticsProvider = analyticsProvider;
      this.configuratorProvider = configuratorProvider;
      this.networkStatusTrackerProvider = networkStatusTrackerProvider;
   }
}

package ua.com.wl.presentation.screens.auth.sign_up;

import inject.ConfigProvider;

/**
 * Holder of nine providers consumed positionally by MultiViewModelFactory id 1; the field names do
 * not match the types actually read from them, so keep constructor order in step with that branch.
 */
public final class SignUpProvidersFactory {
   public final ConfigProvider applicationProvider;
   public final ConfigProvider offerRepositoryProvider;
   public final ConfigProvider userRepositoryProvider;
   public final ConfigProvider cartRepositoryProvider;
   public final ConfigProvider shopRepositoryProvider;
   public final ConfigProvider dataStoreProvider;
   public final ConfigProvider analyticsProvider;
   public final ConfigProvider configuratorProvider;
   public final ConfigProvider networkStatusTrackerProvider;

   public SignUpProvidersFactory(ConfigProvider applicationProvider, ConfigProvider offerRepositoryProvider, ConfigProvider userRepositoryProvider, ConfigProvider cartRepositoryProvider, ConfigProvider shopRepositoryProvider, ConfigProvider dataStoreProvider, ConfigProvider analyticsProvider, ConfigProvider configuratorProvider, ConfigProvider networkStatusTrackerProvider) {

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

/*
 * Holds the two raw providers, auth store and device repository, that
 * FirebaseTokenDeliveryWorkerFactory reads.
 */
package ua.com.wl.data.workers;

public final class FirebaseTokenDependencies {
  public final javax.inject.Provider storeProvider;
  public final javax.inject.Provider deviceRepositoryProvider;
  
  public FirebaseTokenDependencies(javax.inject.Provider storeProvider, javax.inject.Provider deviceRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }
}

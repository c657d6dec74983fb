package ua.com.wl.data.workers;

/**
 * Providers are resolved per worker creation, not at construction.
 */
public final class FirebaseTokenDependencies {
  public final jb.a_2 storeProvider;
  public final jb.a_2 deviceRepositoryProvider;
  
  public FirebaseTokenDependencies(jb.a_2 storeProvider, jb.a_2 deviceRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }
}

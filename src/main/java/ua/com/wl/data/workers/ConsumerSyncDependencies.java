/*
 * Holds three raw providers for a consumer sync worker: configurator, consumer service and device
 * repository, read by ConsumerSyncWorkerFactory on each create call.
 */
package ua.com.wl.data.workers;

public final class ConsumerSyncDependencies {
  /**
   * Raw Provider types, so every value taken from them must be cast by the caller.
   */
  public final javax.inject.Provider configuratorProvider;
  public final javax.inject.Provider consumerServiceProvider;
  public final javax.inject.Provider deviceRepositoryProvider;
  
  public ConsumerSyncDependencies(javax.inject.Provider configuratorProvider,
                                  javax.inject.Provider consumerServiceProvider,
                                  javax.inject.Provider deviceRepositoryProvider) {
    this.configuratorProvider = configuratorProvider;
    this.consumerServiceProvider = consumerServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }
}

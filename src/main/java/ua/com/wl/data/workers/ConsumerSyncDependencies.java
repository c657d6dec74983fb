package ua.com.wl.data.workers;

/**
 * Holds providers rather than instances so each worker gets values resolved when it's created.
 */
public final class ConsumerSyncDependencies {
  public final jb.a_2 configuratorProvider;
  public final jb.a_2 consumerServiceProvider;
  public final jb.a_2 deviceRepositoryProvider;
  
  public ConsumerSyncDependencies(jb.a_2 configuratorProvider,
                                  jb.a_2 consumerServiceProvider,
                                  jb.a_2 deviceRepositoryProvider) {
    this.configuratorProvider = configuratorProvider;
    this.consumerServiceProvider = consumerServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }
}

/*
 * Builds a ConsumerSyncWorker from the given context and parameters plus three objects drawn from
 * its dependency providers.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import app.repository.ApiService;
import app.repository.ShopRepository;

import ua.com.wl.data.properties.Configurator;

public final class ConsumerSyncWorkerFactory implements assisted.ChildWorkerFactory {
  public final ConsumerSyncDependencies dependencies;
  
  @Override
  public final ListenableWorker create(Context context, WorkerParameters params) {
    ConsumerSyncDependencies deps = dependencies;
    // Each provider's get() runs once per worker built; a provider yielding another type makes its
    // cast throw ClassCastException, and the service provider is read as ApiService, the device
    // one as ShopRepository.
    return new ConsumerSyncWorker(context, params,
      (Configurator)deps.configuratorProvider.get(),
      (ApiService)deps.consumerServiceProvider.get(),
      (ShopRepository)deps.deviceRepositoryProvider.get());
  }
  
  public ConsumerSyncWorkerFactory(ConsumerSyncDependencies dependencies) {
    this.dependencies = dependencies;
  }
}

/*
 * Builds a FirebaseTokenDeliveryWorker from the given context and parameters, taking an auth data
 * store and a shop repository from FirebaseTokenDependencies.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import app.repository.ShopRepository;

import ua.com.wl.dlp.data.store.AuthDataStore;

public final class FirebaseTokenDeliveryWorkerFactory implements assisted.ChildWorkerFactory {
  public final FirebaseTokenDependencies dependencies;
  
  @Override
  public final ListenableWorker create(Context context, WorkerParameters params) {
    FirebaseTokenDependencies deps = dependencies;
    // Both providers are queried afresh for every worker, and each value is cast to the type the
    // worker constructor needs.
    return new FirebaseTokenDeliveryWorker(context, params, (AuthDataStore)deps.storeProvider.get(), (ShopRepository)deps.deviceRepositoryProvider.get());
  }
  
  public FirebaseTokenDeliveryWorkerFactory(FirebaseTokenDependencies dependencies) {
    this.dependencies = dependencies;
  }
}

package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.k_2;

import app.repository.ShopRepository;

import ua.com.wl.dlp.data.store.AuthDataStore;

/**
 * Builds a FirebaseTokenDeliveryWorker per request using the auth store and ShopRepository.
 */
public final class FirebaseTokenDeliveryWorkerFactory implements yc.a_2 {
  public final FirebaseTokenDependencies dependencies;
  
  @Override
  public final k_2 a(Context context, WorkerParameters params) {
    FirebaseTokenDependencies deps = dependencies;
    // Each provider must yield the cast type, or creation fails with ClassCastException.
    return new FirebaseTokenDeliveryWorker(context, params, (AuthDataStore)deps.storeProvider.get(), (ShopRepository)deps.deviceRepositoryProvider.get());
  }
  
  public FirebaseTokenDeliveryWorkerFactory(FirebaseTokenDependencies dependencies) {
    this.dependencies = dependencies;
  }
}

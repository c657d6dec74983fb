/*
 * Builds a RefreshTokenWorker from the given context and parameters, taking its AuthRepository
 * from a provider held in field b of the dependencies object.
 */
package ua.com.wl.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.ListenableWorker;

import app.repository.AuthRepository;

public final class RefreshTokenWorkerFactory implements assisted.ChildWorkerFactory {
  public final androidx.work.impl.c_2 dependencies;
  
  @Override
  public final ListenableWorker create(Context context, WorkerParameters params) {
    // Field b is cast to Provider and its value to AuthRepository on every create call.
    return new RefreshTokenWorker(context, params, (AuthRepository)((javax.inject.Provider)dependencies.b).get());
  }
  
  public RefreshTokenWorkerFactory(androidx.work.impl.c_2 dependencies) {
    this.dependencies = dependencies;
  }
}

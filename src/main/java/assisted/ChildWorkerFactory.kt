/*
 * One factory per worker type: given the app context and WorkManager's parameters, create returns
 * a new worker of type T.
 */
package assisted

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Builds one kind of worker with its injected dependencies; MapWorkerFactory picks it by the worker's class. */
fun interface ChildWorkerFactory<T : ListenableWorker> {
    fun create(appContext: Context, params: WorkerParameters): T
}

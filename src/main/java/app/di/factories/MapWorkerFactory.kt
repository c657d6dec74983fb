/*
 * Creates WorkManager workers by resolving the class name to a Class and picking a
 * ChildWorkerFactory from an injected map keyed by worker class. Every failure path returns null,
 * which WorkerFactory treats as a signal to let the default factory try.
 */
package app.di.factories

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import assisted.ChildWorkerFactory
import javax.inject.Inject

class MapWorkerFactory @Inject constructor(
    private val factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards ChildWorkerFactory<out ListenableWorker>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // A class name that cannot be loaded or cast yields null rather than throwing.
        val workerClass = try {
            Class.forName(workerClassName) as Class<out ListenableWorker>
        } catch (e: Exception) {
            return null
        }

        // Falls back to a factory registered for a subclass of the requested worker
        val factory = factories[workerClass] ?: factories.entries
            .firstOrNull { workerClass.isAssignableFrom(it.key) }
            ?.value
            ?: return null

        // Exceptions thrown while building the worker are swallowed and reported as null.
        return try {
            factory.create(appContext, workerParameters)
        } catch (e: Exception) {
            null
        }
    }
}

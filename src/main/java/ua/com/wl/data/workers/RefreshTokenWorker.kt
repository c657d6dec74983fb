/*
 * Background job that requests the profile through AuthRepository and succeeds only when that
 * returns DomainResult.Success; any other result or thrown exception yields Result.retry, so
 * WorkManager reschedules it with backoff.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.AuthRepository
import ua.com.wl.dlp.domain.Result as DomainResult

class RefreshTokenWorker(
    context: Context,
    parameters: WorkerParameters,
    private val authInteractor: AuthRepository,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = try {
        if (authInteractor.getProfile() is DomainResult.Success) Result.success()
        else Result.retry()
    } catch (e: Exception) {
        Result.retry()
    }
}

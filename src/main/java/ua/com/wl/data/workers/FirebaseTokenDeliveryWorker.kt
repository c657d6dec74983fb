/*
 * Background job that sends the device's Firebase messaging token to the profile endpoint. It
 * fails at once when no auth token is stored. Otherwise it takes the token from the input data key
 * firebase_token or, if that is absent, from FirebaseMessaging. The Play Services task is read
 * directly when it is already complete; otherwise the coroutine suspends until TaskResultListener
 * resumes it. Any error along the way, including cancellation, ends in Result.failure, which
 * WorkManager does not retry.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.repository.ShopRepository
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import profile.profileRequest
import profile.firebaseToken
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.domain.Result as DomainResult

class FirebaseTokenDeliveryWorker(
    context: Context,
    parameters: WorkerParameters,
    private val authDataStore: AuthDataStore,
    private val consumerInteractor: ShopRepository,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        suspend fun updateToken(token: String): Result {
            val request = profileRequest {
                firebaseToken = token
            }
            // Only DomainResult.Success counts; any other outcome fails the work rather than
            // retrying it.
            return when (consumerInteractor.updateProfile(request)) {
                is DomainResult.Success -> Result.success()
                else -> Result.failure()
            }
        }

        // The token value itself is unused; its presence is the only precondition checked.
        authDataStore.getAuthToken()
            ?: return Result.failure()
        val firebaseToken = inputData.getString("firebase_token")
            ?: try {
                val task = FirebaseMessaging.getInstance().token
                val token = if (task.isComplete) {
                    // The task has already finished, so its outcome is read directly
                    task.exception?.let { throw it }
                    if (task.isCanceled) {
                        throw CancellationException("Task $task was cancelled normally")
                    }
                    task.result
                } else {
                    suspendCancellableCoroutine<Any> { continuation ->
                        task.addOnCompleteListener(
                            TaskResultListener(continuation)
                        )
                    }
                }
                // Both branches yield Any, so the cast restores the String; a cast error is caught
                // like any other exception and maps to failure.
                token as String
            } catch (e: Exception) {
                null
            } ?: return Result.failure()
        return updateToken(firebaseToken)
    }

    /**
     * Nested copy of the package-level listener; inside this class the unqualified name resolves
     * to this one. It resumes with the String result, cancels on a cancelled task and rethrows the
     * task's exception.
     */
    class TaskResultListener<TResult>(
        private val continuation: CancellableContinuation<Any>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {
            val result = task.exception
            if (result == null) {
                if (!task.isCanceled) {
                    continuation.resume(task.result as String)
                } else {
                    continuation.cancel()
                }
            } else {
                continuation.resumeWithException(result)
            }
        }
    }
}

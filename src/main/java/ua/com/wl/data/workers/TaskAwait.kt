/*
 * Lets a coroutine wait for a Play services task that yields a string.
 */
package ua.com.wl.data.workers

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The task's text result once it completes (at once when it already has): its exception is thrown, a cancelled task
 * cancels the caller. Bridged by [TaskResultListener].
 */
internal suspend fun Task<String>.await(): String =
    if (isComplete) {
        // Checked before the cancelled flag, so a failed task reports its own exception.
        exception?.let { throw it }
        if (isCanceled) throw java.util.concurrent.CancellationException("Task $this was cancelled")
        result
    } else {
        // A pending task suspends the caller until the listener resumes it with the outcome, which
        // is cast back to String.
        suspendCancellableCoroutine<Any> { addOnCompleteListener(TaskResultListener(it)) } as String
    }

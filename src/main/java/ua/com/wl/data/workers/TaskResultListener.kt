/*
 * Bridges a Play Services Task to a suspended coroutine. A task exception resumes the continuation
 * with that exception, and a cancelled task cancels it. Otherwise the continuation resumes with
 * the result, which must be a String or the cast throws.
 */
package ua.com.wl.data.workers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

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

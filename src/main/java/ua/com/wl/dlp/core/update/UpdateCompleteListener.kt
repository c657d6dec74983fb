/*
 * Bridges a Play services Task to a suspended coroutine: once the task completes, the continuation
 * resumes with its result, or with its exception as a failure.
 */
package ua.com.wl.dlp.core.update

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.Result
import kotlin.coroutines.Continuation

class UpdateCompleteListener<ResultT>(
    private val task: Task<out Any>,
    private val continuation: Continuation<Any>,
) : OnCompleteListener<ResultT> {

    override fun onComplete(completedTask: Task<ResultT>) {
        // Reads the task given to the constructor rather than the callback argument.
        val exception = task.exception

        val result = if (exception == null) {
            Result.success<Any>(task.result)
        } else {
            Result.failure(exception)
        }

        // A continuation may resume only once, so this listener must be attached to a single task
        // once.
        continuation.resumeWith(result)
    }
}

/*
 * A Context extension, so any caller holding a context can chain work by name.
 */
package scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Enqueues [request] as unique work under [name]: a request made while one is pending or running runs after it, so
 * each asked-for step is done once, in order.
 */
fun Context.enqueueUniqueWork(name: String, request: OneTimeWorkRequest) {
    // With APPEND_OR_REPLACE, if the chain under that name has failed or been cancelled, a fresh
    // chain starts instead of inheriting that failure.
    WorkManager.getInstance(this).enqueueUniqueWork(name, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
}

/*
 * Follows a WorkManager job by its id and reads how it ended: success, failure and the failure
 * message. The extension functions and properties below the object forward to it or read the same
 * WorkInfo state.
 */
package work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID

/**
 * A worker's progress as the screens follow it (the consumer's sync after signing in): the work's info by its id,
 * and its end. A failed worker leaves its message under "error_msg" (ConsumerSyncWorker.createErrorData).
 */
object WorkInfoUtils {

    /**
     * The LiveData holds null while no work has this id.
     */
    fun workInfoLiveData(context: Context, id: UUID): LiveData<WorkInfo?> =
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(id)

    /**
     * Only SUCCEEDED counts, so cancelled work is neither a success nor a failure here.
     */
    fun isFinishedSuccessfully(info: WorkInfo): Boolean = info.state == WorkInfo.State.SUCCEEDED

    fun isFailed(info: WorkInfo): Boolean = info.state == WorkInfo.State.FAILED

    /**
     * Null when the worker left nothing under the key, as in a successful run.
     */
    fun failureMessage(info: WorkInfo): String? = info.outputData.getString("error_msg")
}

/**
 * The same LiveData as workInfoLiveData.
 */
fun Context.getWorkInfoById(id: UUID): LiveData<WorkInfo?> = WorkInfoUtils.workInfoLiveData(this, id)

/** The work ended with nothing for the screen to retry: it succeeded, or was cancelled. */
val WorkInfo.isError: Boolean
    get() = state.isFinished && state != WorkInfo.State.FAILED

/**
 * True only for FAILED, the one finished state that isError leaves out.
 */
val WorkInfo.isFailure: Boolean
    get() = WorkInfoUtils.isFailed(this)

fun WorkInfo.getErrorMessage(): String? = WorkInfoUtils.failureMessage(this)

/*
 * Each member forwards its call unchanged to WorkInfoUtils: a LiveData lookup by work id, plus
 * three read-only views of a WorkInfo's finished state and failure message.
 */
package workinfo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import java.util.UUID
import work.WorkInfoUtils

/** The loyalty-card sign-up's names for [WorkInfoUtils]. */
fun workInfoLiveData(context: Context, id: UUID): LiveData<WorkInfo?> = WorkInfoUtils.workInfoLiveData(context, id)

val WorkInfo.isSuccessful: Boolean
    get() = WorkInfoUtils.isFinishedSuccessfully(this)

val WorkInfo.isFailed: Boolean
    get() = WorkInfoUtils.isFailed(this)

fun WorkInfo.errorMessage(): String? = WorkInfoUtils.failureMessage(this)

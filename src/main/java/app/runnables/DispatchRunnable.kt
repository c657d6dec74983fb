/*
 * Carries out one of several small jobs on run. The integer action picks the job, which decides
 * how owner and payload are cast. The jobs are: running a task and then advancing a
 * TransactionExecutor, pushing a tracker's current state to a list of constraint listeners,
 * handling an Intent, completing a TaskCompletionSource from a FirebaseMessaging or p call, and
 * taking a CPU gauge reading.
 */
package app.runnables

import android.content.Intent

import androidx.room.TransactionExecutor

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.k_2
import com.google.firebase.messaging.p
import com.google.firebase.perf.util.Timer

import constraints.ConstraintListener
import gauges.CpuGaugeCollector
import tasks.TaskCompletionSource
import trackers.ConstraintTracker

class DispatchRunnable(
  @JvmField public val owner: Any?,
  @JvmField public val action: Int,
  @JvmField public val payload: Any?
) : Runnable {
  override fun run() {
    val kind = action
    val arg = payload
    val obj = owner
    when (kind) {
      1 -> {
        val runnable = obj as Runnable
        val executor = arg as TransactionExecutor

        try {
          runnable.run()
        } finally {
          // This runs in finally, so the executor moves on to its next task even when the current
          // one throws, and the queue does not stall.
          executor.scheduleNext()
        }

        return
      }
      2 -> {
        val list = obj as List<*>
        val tracker = arg as ConstraintTracker

        // currentState is read again for each listener, not cached once for the whole loop.
        for (element in list) {
          (element as ConstraintListener).onConstraintChanged(tracker.currentState)
        }

        return
      }
      3 -> {
        obj as k_2
        k_2.a(arg as Intent?)
        return
      }
      4 -> {
        val messaging = obj as FirebaseMessaging
        val taskCompletionSource = arg as TaskCompletionSource

        try {
          // Either the value or the thrown exception completes the task, so anyone waiting on it
          // always gets an outcome.
          taskCompletionSource.setResult(messaging.a())
        } catch (e: Exception) {
          taskCompletionSource.setException(e)
        }

        return
      }
      5 -> {
        val source = obj as p
        val taskCompletionSource = arg as TaskCompletionSource
        try {
          taskCompletionSource.setResult(source.b())
        } catch (e: Exception) {
          taskCompletionSource.setException(e)
        }

        return
      }
      else -> {
        // This branch handles every action other than 1 to 5, including 0. A null reading is
        // dropped and not stored.
        val collector = obj as CpuGaugeCollector
        val timer = arg as Timer?
        val reading = collector.syncCollectCpuMetric(timer)
        if (reading != null) {
          collector.cpuMetricReadings.add(reading)
        }
        return
      }
    }
  }
}

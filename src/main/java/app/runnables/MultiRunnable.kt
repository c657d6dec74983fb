/*
 * Performs one of several jobs picked by action, casting owner and payload to match each one. The
 * jobs are: failing on a fragment strict-mode violation, telling table observers that tables
 * changed, a one-time provider handoff, lazily opening the perf preferences, taking CPU or memory
 * gauge readings, and focusing a view to show the keyboard. Each job returns or throws directly.
 */
package app.runnables

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.strictmode.Violation
import androidx.room.k_2
import androidx.room.m_2
import androidx.room.`m_2$a`

import com.google.firebase.perf.config.t_2
import com.google.firebase.perf.util.Timer

import components.OptionalProvider
import gauges.CpuGaugeCollector
import gauges.MemoryGaugeCollector
import inject.Provider

class MultiRunnable(
  @JvmField public val owner: Any?,
  @JvmField public val action: Int,
  @JvmField public val payload: Any?
) : Runnable {
  override fun run() {
    val kind = action
    val arg = payload
    val obj = owner
    when (kind) {
      0 -> {
        val name = obj as String?
        val violation = arg as Violation
        Log.e(
          "FragmentStrictMode",
          "Policy violation with PENALTY_DEATH in $name",
          violation
        )
        // The violation is logged and then rethrown, so the penalty ends the running thread.
        throw violation
      }
      1 -> {
        val client = obj as m_2
        val tables = arg as Array<String>
        val tracker = client.b
        // One copy of the table names is shared by every wrapper, so later edits to the caller's
        // array do not reach them.
        val tableNames = tables.copyOf()
        // The observer map is locked while it is iterated, so other threads that lock it cannot
        // add or remove entries meanwhile.
        synchronized(tracker.k) {
          val iterator = tracker.k.iterator()
          while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val observer = entry.key as k_2.c_2
            val wrapper = entry.value as k_2.d
            // remote observers are not notified of these table changes
            if (observer !is `m_2$a`) {
              wrapper.b(tableNames)
            }
          }
        }
        return
      }
      2 -> {
        arg as androidx.room.p
        obj as String
        val list = emptyList<Any>()
        throw NullPointerException()
      }
      3 -> {
        provideOnce()
        return
      }
      4 -> {
        val cache = obj as t_2
        val context = arg as Context?
        if (cache.a == null && context != null) {
          cache.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
        }
        return
      }
      5 -> {
        val collector = obj as CpuGaugeCollector
        val timer = arg as Timer?
        val reading = collector.syncCollectCpuMetric(timer)
        if (reading != null) {
          collector.cpuMetricReadings.add(reading)
        }
        return
      }
      6 -> {
        val collector = obj as MemoryGaugeCollector
        val timer = arg as Timer?
        val reading = collector.syncCollectMemoryMetric(timer)
        if (reading != null) {
          collector.memoryMetricReadings.add(reading)
        }
        return
      }
      else -> {
        // This branch handles action 7 and any other value above 6.
        val view = obj as View
        val inputMethodManager = arg as InputMethodManager?
        view.requestFocus()
        // Focus is requested first so the view can receive input. Flag 1 is
        // InputMethodManager.SHOW_IMPLICIT, and nothing happens when there is no manager.
        inputMethodManager?.showSoftInput(view, 1)
        return
      }
    }
  }

  /**
   * Hands the provider to the OptionalProvider once. While delegate is still NOOP_PROVIDER, it
   * sets the provider as delegate and clears the pending handler in one locked step. It then calls
   * the old handler with the provider outside the lock. A second call fails because delegate is no
   * longer NOOP.
   */
  private fun provideOnce() {
    val optionalProvider = this.owner as OptionalProvider
    val provider = this.payload as Provider?
    if (optionalProvider.delegate != OptionalProvider.NOOP_PROVIDER) throw IllegalStateException("provide() can be called only once.".toString())
    val handler = synchronized(optionalProvider) {
      val old = optionalProvider.handler
      optionalProvider.handler = null
      optionalProvider.delegate = provider
      old
    }
    // The handler is called after the lock is released. If no handler was pending, this throws.
    handler!!.handle(provider)
  }
}

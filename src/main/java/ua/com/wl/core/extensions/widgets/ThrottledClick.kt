/*
 * Wraps a view's click listener with both time-based and in-flight throttling.
 */
package ua.com.wl.core.extensions.widgets

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [action] in [scope] on a tap, dropping taps that come within [intervalMs] of the last accepted one.
 * [skipWhileRunning]: also drop taps while the last accepted action is still running.
 */
fun View.onThrottledClick(
    intervalMs: Long,
    skipWhileRunning: Boolean,
    scope: CoroutineScope,
    action: suspend () -> Unit,
) {
    // Both values live in the listener's closure, so each call starts a fresh throttle for that
    // view.
    var lastClick = 0L
    var running: Job? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With intervalMs 800, a tap 300 ms after the last accepted one is dropped; since
        // lastClick starts at 0, the first tap passes.
        if (now - lastClick < intervalMs) return@setOnClickListener
        if (skipWhileRunning && running?.isActive == true) return@setOnClickListener
        lastClick = now
        running = scope.launch { action() }
    }
}

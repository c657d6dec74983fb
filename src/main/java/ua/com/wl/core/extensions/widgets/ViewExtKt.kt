/*
 * Extension helpers for Android views: click streams tied to a lifecycle, plus shortcuts for
 * visibility, clickability and the soft keyboard. Each click helper sets a listener inside
 * callbackFlow that sends the clicked view into the flow. It then throttles the stream and runs
 * the action in the given lifecycle scope. When that scope is cancelled, awaitClose removes the
 * listener.
 */
package ua.com.wl.core.extensions.widgets

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.com.wl.core.extensions.coroutines.collectMultiple
import ua.com.wl.core.extensions.coroutines.throttleFirst

/** The same clicks with an action that takes nothing, as most screens write it (the scope also under the name `scope`). */
inline fun View.clicks(throttleTime: Long = 0, once: Boolean = false, scope: LifecycleCoroutineScope, crossinline action: () -> Unit) =
    clicks(throttleTime, once, lfOwnerScope = scope) { _, _ -> action() }

/**
 * Turns clicks on this view into a flow that is collected in lfOwnerScope until that scope is
 * cancelled. A view has a single click listener and setOnClickListener replaces it, so a later
 * call to this helper, or to setOnClickListener, on the same view takes over its clicks.
 */
inline fun View.clicks(throttleTime: Long = 0, once: Boolean = false, lfOwnerScope: LifecycleCoroutineScope, crossinline action: (view: View, cnt: Int) -> Unit) {
    val flow = callbackFlow<View> {
        setOnClickListener { trySend(it) }

        // reset a click listener when no one is listening
        awaitClose { setOnClickListener(null) }
    }
    flow.throttleFirst(throttleTime)
            .debounce(0)
            .onEach { view ->
                if (!once) {
                    action(view, 0)
                } else {
                    action.invoke(view, 1)
                    view.setOnClickListener(null)
                }
            }
            .launchIn(lfOwnerScope)
}

/**
 * Runs one action for clicks on either this view or the given view and passes it whichever view
 * was clicked. Both streams go through collectMultiple and share one throttle. Both listeners are
 * removed when lifecycleScope is cancelled.
 */
inline fun View.clickWith(view: View, throttleTime: Long, lifecycleScope: LifecycleCoroutineScope, crossinline action: (view: View) -> Unit){
    val first = callbackFlow<View> {
        setOnClickListener { trySend(it) }
        awaitClose { setOnClickListener(null) }
    }
    val second = callbackFlow<View> {
        view.setOnClickListener { trySend(it) }
        awaitClose { view.setOnClickListener(null) }
    }
    collectMultiple(first, second)
            .throttleFirst(throttleTime)
            .debounce(0)
            .onEach { action(it) }
            .launchIn(lifecycleScope)
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.setClickableAndFocusable(focusable: Boolean) {
    isClickable = focusable
    isFocusable = focusable
}

fun View.hideKeyboard() {
    context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService<InputMethodManager>()
    // The input manager is fetched now, but showSoftInput runs 400 ms later from this view's
    // message queue.
    postDelayed({ inputMethodManager?.showSoftInput(this, 0) }, 400)
}

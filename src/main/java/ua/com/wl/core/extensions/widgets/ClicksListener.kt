package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Listener that, for a single click, sets the clickable and focusable
 * flags of the view to false before invoking [clickListener]
 */
private suspend fun View.clicksListener(
    singleClick: Boolean, clickListener: suspend (View) -> Unit
) {
    // Disabling the view first stops a second tap from running the listener again while it
    // suspends.
    if (singleClick) {
        setClickableAndFocusable(false)
    }

    clickListener(this@clicksListener)
}

/**
 * The view's clicks, each handed to [action] in [coroutineScope] (collected while the scope lives). With [singleClick] the
 * view is made unclickable first, and the caller makes it clickable again when its work is done.
 */
fun View.clicks(coroutineScope: CoroutineScope, singleClick: Boolean = false, action: suspend (View) -> Unit) {
    callbackFlow<View> {
        setOnClickListener { trySend(it) }
        awaitClose { setOnClickListener(null) }
    }
        .onEach { it.clicksListener(singleClick, action) }
        .launchIn(coroutineScope)
}

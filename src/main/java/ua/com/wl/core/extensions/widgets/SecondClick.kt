/*
 * Sends Unit into the producer channel for every click on a view.
 */
package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Second click listener
 */
private suspend fun ProducerScope<Unit>.secondClick(view: View) {
    view.setOnClickListener { trySend(Unit) }

    // awaitClose keeps the producer open until the channel closes, then clears the listener.
    awaitClose {
        view.setOnClickListener(null)
    }
}

package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Attach a click listener to [view] that sends [view]
 * to the channel on every click
 */
private suspend fun ProducerScope<View>.clicksFlow(view: View) {
    // Sending the view itself lets one consumer tell apart clicks from several views.
    view.setOnClickListener {
        trySend(view)
    }

    // Suspends until cancellation, then clears the listener.
    awaitClose {
        view.setOnClickListener(null)
    }
}

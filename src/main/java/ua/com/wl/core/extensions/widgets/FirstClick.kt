/*
 * Turns clicks on a view into Unit values sent to the producer channel.
 */
package ua.com.wl.core.extensions.widgets

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Set click listener to [view]
 */
private suspend fun ProducerScope<Unit>.firstClick(view: View) {
    view.setOnClickListener {
        // trySend never suspends, so a click the channel cannot take at once is dropped.
        trySend(Unit)
    }

    awaitClose {
        // Removing the listener on close stops later clicks from sending.
        view.setOnClickListener(null)
    }
}

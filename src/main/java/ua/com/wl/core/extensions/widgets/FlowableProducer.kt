package ua.com.wl.core.extensions.widgets

import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Sends the transformed text on every change until the channel closes, then removes the watcher.
internal suspend fun <T : Any> ProducerScope<Any>.flowableProducer(
    text: AppCompatEditText,
    transformFunction: (String) -> T
) {
    // The same watcher instance must be kept so awaitClose can remove exactly that listener.
    val watcher = FlowableTextWatcher(this, transformFunction)
    text.addTextChangedListener(watcher)
    // Suspends until the flow is cancelled or the channel is closed, then removes the listener so
    // the view does not keep a closed channel.
    awaitClose { text.removeTextChangedListener(watcher) }
}

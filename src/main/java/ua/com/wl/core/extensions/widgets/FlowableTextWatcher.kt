/*
 * Bridges an EditText's text changes into a coroutine channel. Only afterTextChanged acts: it
 * sends the transformed text with trySend, which does not suspend, so the UI callback never waits.
 * A value that cannot be delivered is dropped.
 */
package ua.com.wl.core.extensions.widgets

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class FlowableTextWatcher<out T : Any>(
    private val channel: ProducerScope<Any>,
    private val transformFunction: (String) -> T
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Unused.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Unused.
    }

    override fun afterTextChanged(s: Editable?) {
        val newText = s.toString()
        try {
            channel.trySend(transformFunction(newText))
        } catch (exception: Exception) {
            // Failures of the transform or of sending are ignored.
        }
    }
}

/*
 * Handles editor actions for an edit text: on Done it runs the callback, calls hideKeyboard on the
 * edit text, and reports the action as consumed.
 */
package ua.com.wl.core.extensions.widgets

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class ImeActionListener(
    private val editText: AppCompatEditText,
    private val imeOptionCallback: () -> Unit,
) : TextView.OnEditorActionListener {
    val imeAction: Int = EditorInfo.IME_ACTION_DONE
    private val hideKeyboard: Boolean = true

    /**
     * Runs the callback on the configured IME action and hides the keyboard
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == imeAction) {
            imeOptionCallback()

            if (hideKeyboard)
                editText.hideKeyboard()

            // Returning true marks the action as handled, while any other action returns false so
            // default handling still runs.
            true
        } else false
}

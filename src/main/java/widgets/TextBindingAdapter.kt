/*
 * A binding adapter for TextView text that skips the write when the text shown would not change.
 * Spanned text is compared together with its spans; other text is compared by its characters.
 */
package widgets

import android.text.Spanned
import android.widget.TextView

/**
 * The `android:text` adapter the bindings call: sets the text only when it changed, so an edited
 * field keeps its cursor and selection when the same value is bound again.
 */
object TextBindingAdapter {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val oldText = view.text
        // The same instance, or null over empty text, needs no write.
        if (text === oldText || (text == null && oldText.isEmpty())) return
        if (text is Spanned) {
            // equals on Spanned text counts spans, so the same characters with different spans are
            // still written.
            if (text == oldText) return
        } else if (!haveContentsChanged(text, oldText)) {
            // Example: a String "abc" bound over an edited "abc" that has composing spans is equal
            // by characters, so it is skipped.
            return
        }
        view.text = text
    }

    private fun haveContentsChanged(text: CharSequence?, oldText: CharSequence?): Boolean {
        // Exactly one null counts as a change.
        if ((text == null) != (oldText == null)) return true
        // Both null counts as no change.
        if (text == null || oldText == null) return false
        return text.toString() != oldText.toString()
    }
}

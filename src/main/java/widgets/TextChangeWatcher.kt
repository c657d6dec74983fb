/*
 * Connects a field's typing to a two-way binding by firing the binding's listener on every text
 * change.
 */
package widgets

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

/**
 * The text watcher of a two-way text binding: each change of the field's text tells [listener], which copies the text
 * back into the view model.
 */
class TextChangeWatcher(private val listener: InverseBindingListener) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Fires for every change, including text set in code, such as by the binding adapter.
        listener.onChange()
    }

    override fun afterTextChanged(s: Editable?) = Unit
}

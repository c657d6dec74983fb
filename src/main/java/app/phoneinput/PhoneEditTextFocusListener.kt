/*
 * Passes each focus change of a PhoneEditText on to its external listener, then, on focus gain,
 * clears its selection flag and moves the cursor to its start position.
 */
package app.phoneinput

import android.view.View
import ua.com.wl.presentation.views.custom.phone_edit_text.PhoneEditText

class PhoneEditTextFocusListener(
    val editText: PhoneEditText
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Inside with, this is editText, so the focus check below reads the field's own state
        // rather than the hasFocus argument.
        with(editText) {
            // pass focus data to listener
            externalFocusChangeListener?.onFocusChange(view, hasFocus)
            // set cursor on focus gain
            if (this.hasFocus()) {
                selectionChanged = false
                setSelection(cursorStartPosition())
            }
        }
    }
}

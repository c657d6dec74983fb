/*
 * Sets an edit text's input filters to a letter-or-digit filter, plus a length cap unless
 * maxLength is -1.
 */
package ua.com.wl.presentation.views.binding

import android.text.InputFilter
import androidx.appcompat.widget.AppCompatEditText

fun AppCompatEditText.setMaxLength(maxLength: Int) {
    // Assigning filters replaces any filters set earlier, including ones from XML.
    this.filters = if(maxLength != -1) {
        arrayOf(LetterOrDigitInputFilter(), InputFilter.LengthFilter(maxLength))
    }else {
        arrayOf(LetterOrDigitInputFilter())
    }

}

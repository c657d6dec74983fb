/*
 * Phone input that rewrites its own text through format after every edit: a text watcher swaps in
 * the masked form and puts the cursor at the end. A focus listener handed to the field is only
 * stored, so the field's own focus listener stays installed.
 */
package ua.com.wl.presentation.views.custom.phone_edit_text

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.phoneinput.PhoneEditTextFocusListener

/**
 * A phone field that keeps its text in the country's mask (`#` a digit slot, e.g. "+38(0##)###-##-##"): the mask's
 * part before the first slot is always shown, typed digits fill the slots, and the separators after them appear as
 * the digits reach them. Without a mask the text is left as typed.
 */
class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The listener others set through [setOnFocusChangeListener]; the field's own one calls it first. */
    var externalFocusChangeListener: OnFocusChangeListener? = null

    /** Whether the consumer moved the cursor since the field last got focus. */
    var selectionChanged = false

    private var mask: String? = null
    /**
     * Set while the watcher replaces the text, because the replace fires afterTextChanged again;
     * without it the watcher would re-enter itself.
     */
    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        super.setOnFocusChangeListener(PhoneEditTextFocusListener(this))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting || mask == null) return
                val formatted = format(s.toString())
                if (formatted != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                    // The cursor goes to the end because inserted separators would otherwise leave
                    // it mid-text; this also marks selectionChanged.
                    setSelection(s.length)
                }
            }
        })
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        externalFocusChangeListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChanged = true
    }

    fun setMask(mask: String) {
        this.mask = mask
        // The current text is reformatted at once with the new mask.
        setText(format(text?.toString().orEmpty()))
    }

    /** Where typing goes on: after the digits typed so far (after the mask's prefix when there are none). */
    fun cursorStartPosition(): Int = text?.length ?: 0

    private fun format(input: String): String {
        val mask = mask ?: return input
        val prefix = mask.substringBefore('#')
        val prefixDigits = prefix.filter(Char::isDigit)
        val slots = mask.count { it == '#' }
        // Text that is still part of the prefix, such as "+38(" after deleting, yields no digits,
        // so the prefix alone comes back and can't be erased.
        var digits = if (prefix.startsWith(input)) "" else input.filter(Char::isDigit)
        // The prefix digits are dropped when the text starts with the prefix, or when a longer
        // number starts with them. With mask "+38(0##)###-##-##", pasting "380501234567" keeps
        // "501234567" and gives "+38(050)123-45-67".
        if (input.startsWith(prefix) || (digits.startsWith(prefixDigits) && digits.length > slots)) {
            digits = digits.drop(prefixDigits.length)
        }
        digits = digits.take(slots)
        val out = StringBuilder(prefix)
        var next = 0
        for (c in mask.substring(prefix.length)) {
            // The loop stops at the last digit, so a separator appears only once a digit follows
            // it: "+38(050" gains ")" when "1" is typed.
            if (next == digits.length) break
            if (c == '#') out.append(digits[next++]) else out.append(c)
        }
        return out.toString()
    }
}

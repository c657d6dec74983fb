/*
 * Turns each edit of the bonus amount field into the view model's selected amount, and sets the
 * dismiss flag back to false on every change. It writes the same selectedAmount that
 * AmountBonusesFocusListener writes, so both can set it to zero.
 */
package ua.com.wl.presentation.views.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

class BonusTextWatcher(
    private val editText: AppCompatEditText,
    private val viewModel: ToParticipateInSocialProjectFragmentVM?
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel?.dismissEvent?.value = false
        // Text of exactly "0" leaves the previous amount in place, but "00" still parses and
        // stores 0. toLong throws on text with non-digits or on a value beyond Long range.
        if (!text.isNullOrBlank() && text.toString() != "0") {
            viewModel?.selectedAmount?.value = text.toString().toLong()
        }
        // Clearing the field only resets the amount while the field has focus; a blank text set
        // with no focus keeps the old value.
        if (text?.isBlank() == true && editText.hasFocus()) {
            viewModel?.selectedAmount?.value = 0L
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}

/*
 * When the bonus amount field gains focus while its text is empty or only whitespace, this resets
 * the view model's selected amount to zero; a null view model or null text changes nothing.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

class AmountBonusesFocusListener(
    val editText: AppCompatEditText,
    val viewModel: ToParticipateInSocialProjectFragmentVM?
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && editText.text?.isBlank() == true) {
            viewModel?.selectedAmount?.value = 0L
        }
    }
}

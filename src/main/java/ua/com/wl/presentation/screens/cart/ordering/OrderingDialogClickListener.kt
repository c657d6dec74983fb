/*
 * Checks the text of an input-field dialog when its button is clicked. The constructor stores the
 * binding, optional regex, dialog and error message in untyped fields, and onClick casts them back
 * according to mode. With mode set to 1, the text-input branch runs. If the regex matches, the
 * dialog and text go to the handler and the dialog is dismissed. If it does not match, the error
 * message is shown on the input layout.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.InputFieldBinding
import java.util.Calendar
import ua.com.wl.utils.DateFormatter as DateFormatter2

class OrderingDialogClickListener(
    binding: InputFieldBinding,
    regex: Regex?,
    private val handler: ((Any?, Any?) -> Unit)?,
    dialog: AlertDialog,
    errorMessage: String?,
) : View.OnClickListener {
    // 0 confirms the date picker dialog, any other value confirms the text input dialog
    private val mode: Int = 1
    /**
     * These fields keep the constructor arguments in order, and each branch casts them back by
     * position, so that order must stay in step with the casts.
     */
    private val first: Any? = binding
    private val second: Any? = regex
    private val third: Any? = dialog
    private val fourth: Any? = errorMessage

    override fun onClick(view: View) {
        when (this.mode) {
            0 -> {
                val serverFormatDates = this.first as Array<String>
                val datePicker = this.second as NumberPicker
                val currentDateTime = this.third as Calendar
                handler!!.invoke(serverFormatDates[datePicker.value], DateFormatter2.formatTime(currentDateTime))
                val dialog = fourth as BottomSheetDialog
                dialog.dismiss()
            }
            else -> {
                val binding = this.first as InputFieldBinding
                val regex = this.second as Regex?
                val dialog = this.third as AlertDialog
                val errorMessage = this.fourth as String?
                val text = binding.editText.text.toString()
                if (regex != null) {
                    val matches = regex.matches(text)
                    if (matches) {
                        handler?.invoke(dialog, text)
                        dialog.dismiss()
                    } else if (!matches) {
                        binding.inputLayout.error = errorMessage
                    }
                } else if (handler != null) {
                    handler.invoke(dialog, text)
                }
            }
        }
    }
}

/*
 * Confirms a person-count bottom sheet: on click it sends the picked count to the handler as a
 * string, then closes the sheet.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.PersonCountBottomSheetBinding

class NumberPickerConfirmListener(
    private val confirmHandler: Function1<Any?, Unit>,
    private val binding: PersonCountBottomSheetBinding,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The picker value is shifted by one, so a picker value of 0 is reported as "1".
        confirmHandler.invoke((binding.numberPicker.value + 1).toString())
        dialog.dismiss()
    }
}

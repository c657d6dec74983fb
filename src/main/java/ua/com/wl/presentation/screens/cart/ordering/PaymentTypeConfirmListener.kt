/*
 * Confirms a payment-type bottom sheet: on click it reads the chosen option, sends its value to
 * the handler and closes the sheet.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import options.PaymentTypeOption

class PaymentTypeConfirmListener(
    private val confirmHandler: Function1<Any?, Unit>,
    private val paymentMethods: List<*>,
    private val paymentTypePicker: NumberPicker,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The picker value is used as an index into paymentMethods, so it must fall within the
        // list, and each entry must be a PaymentTypeOption.
        confirmHandler.invoke(((paymentMethods[paymentTypePicker.value]) as PaymentTypeOption).value)
        dialog.dismiss()
    }
}

/*
 * Opens a bottom sheet where the user scrolls a NumberPicker through the shop's payment types and
 * confirms one. PaymentTypeOptions.fromShop supplies a pair of the preselected index and the
 * option list. The picker shows the list's titles. PaymentTypeConfirmListener reads the picker's
 * value when the continue button is pressed and passes the chosen method to the handler that
 * reports it to the view model.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.TipPersonsBaseBinding as OrderingPaymentTypeBottomSheetDialogBinding
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import options.PaymentTypeOption
import options.PaymentTypeOptions

internal suspend fun OrderingFragment.attachListeners5Launch() {
    val viewModel = viewModel ?: return
    val shop = viewModel.fetchShop() ?: return
    val context = requireContext()
    val paymentMethodHandler = OrderingAttachListeners5PaymentMethodHandler(this)
    val dialog = BottomSheetDialog(context)
    val layoutInflater = LayoutInflater.from(context)
    val viewRoot = OrderingPaymentTypeBottomSheetDialogBinding.inflate(layoutInflater)
    val numberPicker = viewRoot.paymentTypePicker
    val paymentTypeOptions = PaymentTypeOptions.fromShop(shop, context)
    numberPicker.apply {
        // Stops the wheel from wrapping from the last option back to the first.
        wrapSelectorWheel = false
        minValue = 0
        // Picker values map one-to-one onto list indices; with three options, maxValue is 2.
        maxValue = paymentTypeOptions.second.lastIndex
        displayedValues = paymentTypeOptions.second.map(PaymentTypeOption::title).toTypedArray()
        // Keeps the picker's text field from being focused and edited
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Set after the range and labels, because NumberPicker clamps value to minValue..maxValue.
        value = paymentTypeOptions.first
        setOnValueChangedListener(PickerFeedbackListener(context))
    }
    viewRoot.continueButton.setOnClickListener(
        PaymentTypeConfirmListener(
            { method -> paymentMethodHandler(method as PreOrderPaymentMethod) },
            paymentTypeOptions.second,
            numberPicker,
            dialog
        )
    )
    dialog.setContentView(viewRoot.root)
    dialog.show()
}

/*
 * Opens a bottom sheet with a number picker for the persons count when the bound text view is
 * clicked. Each click inflates a fresh dialog and preselects the count from the shop's opening
 * hours. The confirm button passes the chosen count as a string to AttrsOrderingClickPersons,
 * built from the view model.
 */
package ua.com.wl.presentation.views.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import app.binding.PersonCountBottomSheetBinding
import app.shop.model.Shop
import ua.com.wl.presentation.views.binding.AttrsOrderingClickPersonsLambda as AttrsOrderingClickPersons
import ua.com.wl.presentation.screens.cart.ordering.NumberPickerConfirmListener
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.screens.cart.ordering.PickerTickListener

class PersonCountClickListener(
    @JvmField val textView: MaterialTextView,
    @JvmField val viewModel: OrderingFragmentVM?,
    /** The current shop, whose pre-order params hold the persons count. */
    @JvmField val orderingInfo: Shop?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The listener is built on every click, before the null check, so a click without a shop
        // still creates it but never uses it.
        val clickListener = AttrsOrderingClickPersons(viewModel)
        // Without a current shop a click opens nothing.
        orderingInfo?.let { orderingInfo ->
            val bottomSheetDialog = BottomSheetDialog(textView.context)
            val dialogBinding = PersonCountBottomSheetBinding.inflate(
                LayoutInflater.from(textView.context)
            )
            with(dialogBinding.pickerNumberOfPersons) {
                val serverPersonsCount = orderingInfo.openingHours?.personsCount
                // Person count choices "1".."99"
                val items = ArrayList<String>().apply {
                    // Index and count are offset by one: index 0 shows "1" and index 98 shows
                    // "99".
                    for (number in 1..99) add(number.toString())
                }.toTypedArray()
                wrapSelectorWheel = false
                // The range is set before displayedValues, because NumberPicker needs that array
                // to cover maxValue - minValue + 1 entries, here 99.
                minValue = 0
                maxValue = items.lastIndex
                displayedValues = items
                // Blocking descendants keeps the picker's inner edit field from taking focus, so
                // choices are made by scrolling, not typing.
                descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                // The server value is matched by its position in items. If indexOf finds no match
                // it gives -1, and with wrapping off the picker clamps that to index 0.
                serverPersonsCount?.let { value = items.indexOf(it) }
                setOnValueChangedListener(PickerTickListener(textView.context))
            }
            dialogBinding.apply {
                // The confirm listener receives the binding and the dialog together with a
                // callback that turns the count into text before it reaches the view model.
                confirmButton.setOnClickListener(
                    NumberPickerConfirmListener(
                        { count -> clickListener(count.toString()) },
                        dialogBinding,
                        bottomSheetDialog
                    )
                )
            }
            bottomSheetDialog.setContentView(dialogBinding.root)
            bottomSheetDialog.show()
        }
    }
}

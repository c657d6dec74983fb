/*
 * Makes a number picker tick under the finger: on each value change it calls
 * VibrationHelper.vibrate with 20 and ignores the values themselves.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.content.Context
import android.widget.NumberPicker
import ua.com.wl.data.system.VibrationHelper

class PickerTickListener(
    private val context: Context,
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        VibrationHelper.vibrate(context, 20)
    }
}

/*
 * Switches the ordering screen between the fastest time and a chosen date-time. For each choice it
 * launches the matching fragment handler in the fragment's lifecycle scope and hides or shows the
 * title text. Any other radio id does nothing.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import android.widget.RadioGroup
import io.uployal.pro.R
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

class RadioVisibilityListener(
    private val fragment: OrderingFragment,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, radioId: Int) {
        when (radioId) {
            R.id.fastest_radio_button -> {
                fragment.lifecycleScope.launch {
                    fragment.onFastestTimeSelected()
                }
                // The visibility change runs at once, without waiting for the launched coroutine.
                // When the binding is null, the change is skipped.
                fragment.binding?.titleTextView.let { it?.visibility = View.GONE }
            }
            R.id.datetime_radio_button -> {
                fragment.lifecycleScope.launch { fragment.onDateTimeSelected() }
                fragment.binding?.titleTextView.let { it?.visibility = View.VISIBLE }
            }
        }
    }
}

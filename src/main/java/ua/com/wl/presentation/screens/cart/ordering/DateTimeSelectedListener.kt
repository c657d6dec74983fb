/*
 * Launches on the fragment's lifecycle scope and sends the picked date and time as an
 * OrderingField.DateTime event, or nothing when viewModel is null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope

class DateTimeSelectedListener(private val fragment: OrderingFragment) : Function2<String, String, Unit> {
    override fun invoke(date: String, time: String) {
        fragment.lifecycleScope.launch {
            fragment.viewModel?.sendUiEvent(OrderingField.DateTime(date, time))
        }
    }
}

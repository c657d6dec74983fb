/*
 * Turns each string a flow emits into a StreetName UI event on the fragment's view model, trimming
 * surrounding whitespace first.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.flow.FlowCollector
import ua.com.wl.presentation.screens.cart.ordering.OrderingUiEvent.StreetName

internal class TextInputCollector(
    val fragment: OrderingFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Values emitted while the view model is null are dropped.
        fragment.viewModel?.also { viewModel ->
            viewModel.sendUiEvent(StreetName(value.trim()))
        }
    }
}

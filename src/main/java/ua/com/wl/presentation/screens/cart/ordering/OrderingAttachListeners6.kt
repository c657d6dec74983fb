/*
 * Removes the data_string extra from the hosting activity's intent and sends a Cleared UI event to
 * the view model, skipping whichever of them is null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.presentation.screens.cart.ordering.OrderingUiEvent.Cleared

private fun OrderingFragment.attachListeners6() {
    activity?.intent?.removeExtra("data_string")
    viewModel?.also { viewModel ->
        viewModel.sendUiEvent(Cleared)
    }
}

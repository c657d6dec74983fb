package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog

/**
 * Dialog action for the "cancel pre-order" choice: checks the cash button again
 * and reports the result with `false`.
 */
internal class CancelPreOrderAction(
    private val fragment: OrderingFragment
) : (AlertDialog) -> Unit {
    /**
     * Checks the cash button before reporting, so the listener sees cash selected.
     */
    override fun invoke(dialog: AlertDialog) {
        fragment.binding?.cashRadioButton?.isChecked = true
        // Reports with false; the clear menu item reports the same callback with true.
        fragment.onCancelPreOrderResult(false)
    }
}

// The screen's cancellation under the name this listener calls (true: ask first, false: cancel).
private fun OrderingFragment.onCancelPreOrderResult(ask: Boolean) = cancelPreOrder(ask)

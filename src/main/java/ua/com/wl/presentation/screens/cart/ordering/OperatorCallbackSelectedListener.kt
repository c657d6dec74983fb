/*
 * Sends the operator callback value at the clicked index as an OperatorCallback event, then
 * dismisses the dialog.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog as e_2
import options.OperatorCallbackOption

class OperatorCallbackSelectedListener(
    private val fragment: OrderingFragment,
    private val operatorCallbacks: List<OperatorCallbackOption>
) : Function2<e_2, Int, Unit> {
    /**
     * i indexes operatorCallbacks directly, so an index outside the list throws.
     */
    override fun invoke(dialog: e_2, i: Int) {
        fragment
            .viewModel
            ?.sendUiEvent(OrderingField.OperatorCallback(operatorCallbacks[i].value))
        dialog.dismiss()
    }
}

/*
 * Shows a single-choice dialog of delivery types built from the fetched shop. The chosen type's
 * value is sent to the view model as a DeliveryType event.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import options.PaymentTypeOptions
import io.uployal.pro.R
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.utils.showSingleChoiceDialog

class DeliveryTypeClickListener(private val fragment: OrderingFragment) {
    suspend operator fun invoke(view: View) {
        // The work runs in a coroutine on the fragment's lifecycle scope, so invoke returns before
        // the shop is fetched or any dialog is shown.
        fragment.lifecycleScope.launch {
            val shop = fragment.viewModel?.fetchShop() ?: return@launch
            val context = fragment.requireContext()
            val (checkedItem, deliveryTypes) = PaymentTypeOptions.build(shop, context)
            // When the list is empty, no dialog appears and any open one stays. Otherwise the
            // earlier dialog is dismissed first, so fragment.dialog holds only the new one.
            if (deliveryTypes.isNotEmpty()) {
                fragment.dismissDialog()
                fragment.dialog =
                    context.showSingleChoiceDialog(
                        title = fragment.getString(R.string.CHOOSE_DELIVERY_TYPE),
                        checkedItem = checkedItem,
                        items = deliveryTypes.map { it.title }.toTypedArray(),
                        negativeButtonText = fragment.getString(R.string.CLOSE),
                        choiceListener = { i ->
                            fragment.viewModel?.sendUiEvent(
                                OrderingField.DeliveryType(deliveryTypes[i].value)
                            )
                            dismiss()
                        },
                        negativeClickListener = { dismiss() }
                    )
            }
        }
    }
}

/*
 * A function object that reports a chosen payment method to the fragment's view model as a
 * PaymentMethod UI event; it is invoked from the payment-type sheet's confirm action.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.presentation.screens.cart.ordering.OrderingUiEvent.PaymentMethod

internal class OrderingAttachListeners5PaymentMethodHandler(
    val fragment: OrderingFragment
) : Function1<PreOrderPaymentMethod, Unit> {
    override fun invoke(paymentMethod: PreOrderPaymentMethod) {
        // Does nothing if the view model is null at that moment.
        fragment.viewModel?.also { viewModel ->
            viewModel.sendUiEvent(PaymentMethod(paymentMethod))
        }
    }
}

/*
 * The checkout's screen events, each also an OrderingField. JallaLiaParams.with writes the events
 * that carry a value into the pre-order params; the objects carry none and give null there.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/** What the checkout's screen tells its view model (OrderingFragmentVM.sendUiEvent): a field edited, or a step done. */
sealed class OrderingUiEvent : OrderingField() {
    data class StreetName(val name: String?) : OrderingUiEvent()
    data class HouseNumber(val number: String?) : OrderingUiEvent()
    data class HouseEntranceChanged(val entrance: String?) : OrderingUiEvent()
    data class IntercomCode(val code: String?) : OrderingUiEvent()
    data class FloorNumber(val number: String?) : OrderingUiEvent()
    data class OfficeNumber(val number: String?) : OrderingUiEvent()
    data class TableNumber(val number: String?) : OrderingUiEvent()
    /**
     * The method is written into the params as given, so a null method also replaces the stored
     * one.
     */
    data class PaymentMethod(val method: PreOrderPaymentMethod?) : OrderingUiEvent()
    /** The payment method to be chosen again (null: none chosen). */
    data class PaymentMethodChanged(val method: PreOrderPaymentMethod? = null) : OrderingUiEvent()
    object PaymentCompleted : OrderingUiEvent()
    object OrderCreated : OrderingUiEvent()
    object CancelPreOrder : OrderingUiEvent()
    object Cleared : OrderingUiEvent()
}

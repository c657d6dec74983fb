/*
 * Ordering screen events: an alert with optional text, or an online payment for an order id with a
 * payload.
 */
package ua.com.wl.presentation.screens.cart.ordering

sealed class OrderingEvent {
    data class Alert(
        val title: String? = null,
        val message: String? = null
    ) : OrderingEvent()

    data class OnlinePayment(
        val orderId: Int,
        val payload: String?,
    ) : OrderingEvent()
}

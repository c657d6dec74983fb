/*
 * Side states for rating: Idle, or OrderRated with success and optional error.
 */
package ua.com.wl.presentation.screens.order.rate

sealed class OrderRateState {

    object Idle : OrderRateState()

    data class OrderRated(val isSuccess: Boolean = true, val throwable: Throwable? = null) : OrderRateState()
}

/*
 * Coupon processing states: idle, or processed with an optional URL or error.
 */
package ua.com.wl.presentation.screens.coupon

internal sealed class CouponEvent {

    object Idle : CouponEvent()

    data class Processed(
        val url: String? = null,
        val throwable: Throwable? = null
    ) : CouponEvent()
}

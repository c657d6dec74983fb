/*
 * Holds one receipt line as display strings; every field defaults to null or false.
 */
package ua.com.wl.presentation.screens.order

data class OrderReceiptWrapper(
    val name: String? = null,
    val count: String? = null,
    val totalPrice: String? = null,

    val isPromotionUsed: Boolean = false,
    val actualTotalPrice: String? = null,
    val bonusesCashBackAmount: String? = null
)

package jallalia

/**
 * A shop's pre-order payment options per way of getting the order (the shops table's
 * permission_pre_order_payment_options_option_* columns).
 */
data class PreOrderPaymentOptions(
    val inPlace: JallaLiaPaymentOption? = null,
    val inDelivery: JallaLiaPaymentOption? = null,
    val inTakeaway: JallaLiaPaymentOption? = null
)

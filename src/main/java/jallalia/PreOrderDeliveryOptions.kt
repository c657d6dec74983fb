package jallalia

/**
 * A shop's pre-order timing options per way of getting the order (the shops table's
 * permission_pre_order_delivery_options_option_time_* columns).
 */
data class PreOrderDeliveryOptions(
    val inPlace: JallaLiaDeliveryOption? = null,
    val inDelivery: JallaLiaDeliveryOption? = null,
    val inTakeaway: JallaLiaDeliveryOption? = null
)

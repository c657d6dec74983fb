package jallalia

/**
 * A shop's pre-order timing (expected readiness, days ahead) per way of getting the order: in place,
 * delivery and takeaway; each may be absent.
 */
data class PreOrderDeliveryOptions(
    val inPlace: JallaLiaDeliveryOption? = null,
    val inDelivery: JallaLiaDeliveryOption? = null,
    val inTakeaway: JallaLiaDeliveryOption? = null
)

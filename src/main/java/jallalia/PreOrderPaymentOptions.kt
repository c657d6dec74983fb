package jallalia

/**
 * The payment ways a shop accepts for a pre-order, per way of getting it: in place, delivery and
 * takeaway; each may be absent.
 */
data class PreOrderPaymentOptions(
    val inPlace: JallaLiaPaymentOption? = null,
    val inDelivery: JallaLiaPaymentOption? = null,
    val inTakeaway: JallaLiaPaymentOption? = null
)

package app.payment

import ga.JsonKey

/**
 * Keys are the upper-case order types; a type missing from the payload stays null.
 */
data class JallaLiaDeliveryOptionsDto(
    @JsonKey("IN_PLACE")
    val inPlace: ShopDeliveryOptionDto?,
    @JsonKey("DELIVERY")
    val delivery: ShopDeliveryOptionDto?,
    @JsonKey("TAKEAWAY")
    val takeaway: ShopDeliveryOptionDto?
)

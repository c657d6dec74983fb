/*
 * Gson model holding optional delivery timing for each order mode: in place, delivery and
 * takeaway.
 */
package app.payment

import com.google.gson.annotations.SerializedName as JsonKey

data class JallaLiaDeliveryOptionsDto(
    @JsonKey("IN_PLACE")
    val inPlace: ShopDeliveryOptionDto?,
    @JsonKey("DELIVERY")
    val delivery: ShopDeliveryOptionDto?,
    @JsonKey("TAKEAWAY")
    val takeaway: ShopDeliveryOptionDto?
)

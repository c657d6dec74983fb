/*
 * Gson model mapping each order-mode key to its optional payment options, with absent keys read as
 * null.
 */
package app.payment

import com.google.gson.annotations.SerializedName as JsonKey

data class JallaLiaPaymentOptionsDto(
    @JsonKey("IN_PLACE")
    val inPlace: PaymentOptions?,
    @JsonKey("DELIVERY")
    val delivery: PaymentOptions?,
    @JsonKey("TAKEAWAY")
    val takeaway: PaymentOptions?
)

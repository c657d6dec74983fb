/*
 * Gson model of one mode's readiness and days-ahead values, both optional integers.
 */
package app.payment

import com.google.gson.annotations.SerializedName as JsonKey

data class ShopDeliveryOptionDto(
    @JsonKey("expected_readiness")
    val expectedReadiness: Int?,

    @JsonKey("days_ahead")
    val daysAhead: Int?
)

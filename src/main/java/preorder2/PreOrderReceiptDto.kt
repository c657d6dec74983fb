/*
 * Gson-mapped pre-order receipt line holding its offer, count and prices.
 */
package preorder2

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Prices arrive as strings while count is a Float; discountPrice and weightUnit may be null.
 */
data class PreOrderReceiptDto(
    @field:JsonKey("count") val count: Float,
    @field:JsonKey("price") val price: String,
    @field:JsonKey("discount_price") val discountPrice: String?,
    @field:JsonKey("weight_unit") val weightUnit: String?,
    @field:JsonKey("offer") val offer: PreOrderOfferDto
)

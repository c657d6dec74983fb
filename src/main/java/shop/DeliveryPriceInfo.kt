package shop

import com.google.gson.annotations.SerializedName

/** Delivery price for orders from this amount on. */
data class DeliveryPriceInfo(
    @SerializedName("amount_from") val amountFrom: Double,
    @SerializedName("price") val price: Double
)

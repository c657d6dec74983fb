/*
 * Holds price and total_price_from as nullable strings, mapped by Gson annotations.
 */
package jallalia

import com.google.gson.annotations.SerializedName

data class JallaLiaDeliveryPrice(
    @SerializedName("price") val price: String? = null,
    @SerializedName("total_price_from") val totalPriceFrom: String? = null
)
